/*
 * Pairs a beneficiary with its BigDecimal amount, both set by the constructor and exposed as
 * public fields.
 */
package br.com.prisanor.dmed.registro.blocoCorpo

import br.com.projetusinformatica.calima.ger.model.entity.Beneficiario

class BeneficiarioSaidaDMED {
    public BigDecimal valor
    public Beneficiario beneficiario

    BeneficiarioSaidaDMED(Beneficiario beneficiario,BigDecimal valor) {
        this.valor = valor
        this.beneficiario = beneficiario
    }
}
