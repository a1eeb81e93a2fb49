/*
 * Checks three rules directly on their classes, with no database or Spring context: how amounts
 * become text, how a client's total is reduced by what was paid for its beneficiaries, and how
 * RESPO splits the area code from the responsible person's phone.
 */
package br.com.prisanor.dmed

import br.com.prisanor.dmed.dto.DMEDExportacaoParam
import br.com.prisanor.dmed.registro.blocoCabecalho.RegistroRESPO
import br.com.prisanor.dmed.registro.blocoCorpo.BeneficiarioSaidaDMED
import br.com.prisanor.dmed.registro.blocoCorpo.LancamentoSaidaDMED
import br.com.prisanor.dmed.util.DMEDUtil
import br.com.projetusinformatica.calima.ger.model.entity.Empresa
import br.com.projetusinformatica.calima.ger.model.entity.Responsavel
import br.com.projetusinformatica.calima.mlf.model.entity.EmpresaMLF

import org.junit.jupiter.api.Test

import static org.junit.jupiter.api.Assertions.*

class RegrasTest {

    @Test
    void formatMoneyEscreveCentavosEDeixaVazioNuloZeroENegativo() {
        // Null, zero and negative amounts all give an empty field rather than a number.
        assertEquals('', DMEDUtil.formatMoney(null))
        assertEquals('', DMEDUtil.formatMoney(0.00))
        assertEquals('', DMEDUtil.formatMoney(-10.50))
        // Amounts are written in cents with no separator: 100 gives 10000 and 10.5 gives 1050.
        assertEquals('10000', DMEDUtil.formatMoney(100))
        assertEquals('1050', DMEDUtil.formatMoney(10.5))
    }

    @Test
    void totalComBeneficiarioIgnoraValorNulo() {
        // 100.00 minus the 30.00 paid for one beneficiary gives 70.00; a beneficiary with a null
        // value takes nothing off, and no Beneficiario is needed.
        def lancamento = new LancamentoSaidaDMED('52998224725', 'Maria', 100.00)
        lancamento.beneficiarioSaidaDmeds = [new BeneficiarioSaidaDMED(null, 30.00), new BeneficiarioSaidaDMED(null, null)]
        assertEquals(70.00, lancamento.totalComBeneficiario)
    }

    @Test
    void respoSeparaDDDDoTelefone() {
        // RegistroRESPO reads the phone from empresaMLF.responsavel; the company itself has no
        // responsavel here.
        def empresa = new Empresa(empresaMLF: new EmpresaMLF(responsavel: new Responsavel(telefone: '11987654321')))
        def registro = new RegistroRESPO(new DMEDExportacaoParam(empresa: empresa))
        // The first two digits of 11987654321 become the area code, and the nine left become the
        // phone.
        assertEquals('11', registro.dddResponsavel)
        assertEquals('987654321', registro.telefoneResponsavel)

        // With a null phone, both parts come out null instead of throwing.
        empresa.empresaMLF.responsavel.telefone = null
        registro = new RegistroRESPO(new DMEDExportacaoParam(empresa: empresa))
        assertNull(registro.dddResponsavel)
        assertNull(registro.telefoneResponsavel)
    }
}
