/*
 * Builds the body block of a DMED export by appending records to a shared generator. It gathers
 * the company id and, when centralization is requested, its branch ids, then loads outgoing
 * entries for the date range. Each entry is given the beneficiary amounts whose holder CPF matches
 * the entry's CPF. Depending on configuration flags, it then writes an OPPAS header followed by
 * TOP/DTOP records, and/or a PSS header followed by RPPSS/BRPPSS records, and always closes with a
 * FIM record.
 */
package br.com.prisanor.dmed.bo

import br.com.prisanor.dmed.DMEDExportacao
import br.com.prisanor.dmed.dto.DMEDExportacaoParam
import br.com.prisanor.dmed.registro.blocoCorpo.LancamentoSaidaDMED
import br.com.prisanor.dmed.registro.blocoCorpo.RegistroBRPPSS
import br.com.prisanor.dmed.registro.blocoCorpo.RegistroDTOP
import br.com.prisanor.dmed.registro.blocoCorpo.RegistroFIM
import br.com.prisanor.dmed.registro.blocoCorpo.RegistroOPPAS
import br.com.prisanor.dmed.registro.blocoCorpo.RegistroPSS
import br.com.prisanor.dmed.registro.blocoCorpo.RegistroTOP_RPPSS
import br.com.prisanor.dmed.util.Constants

import org.springframework.context.annotation.Scope
import org.springframework.stereotype.Component

@Component(value = "DMEDBlocoCorpo")
@Scope("prototype")
class BlocoCorpo {

	/**
	 * Receives every record written here and supplies the DAOs and configuration flags this class
	 * reads.
	 */
	DMEDExportacao gerador

	/**
	 * Gera o bloco corpo da DMED
	 * @throws Exception
	 */
    void gerarBlocoCorpo(DMEDExportacaoParam param) throws Exception {

		// The company's own id always comes first, and branch ids are appended only when
		// centralizing.
		List idsMatrizFiliais = new LinkedList()
		idsMatrizFiliais.add(param.empresa.id)

		if (param.centralizarMatrizFilial) {
			idsMatrizFiliais.addAll(gerador.empresaDAO.getFiliais(param.empresa.id))
		}

		// The same enriched list feeds both the TOP and the RPPSS sections.
		List<LancamentoSaidaDMED> lancamentosDMED = fillSaidaBeneficiarioDmeds(gerador.lancamentoDAO.getLancamentosSaida(idsMatrizFiliais, param.dtInicial, param.dtFinal), param)

		// Each section header is added before its detail records.
		if (gerador.configDMED.registroOPPAS) {
			gerarRegistroOPPAS()
			gerarRegistro(lancamentosDMED, Constants.TOP)
		}

		if (gerador.configDMED.registroPSS) {
			gerarRegistroPSS()
			gerarRegistro(lancamentosDMED, Constants.RPPSS)
		}

		// FIM is written even when both sections are disabled.
		gerador.addRegister(new RegistroFIM())
	}

	/**
	 * @param identificadorRegistro deve ser TOP ou RPPSS
	 * @throws Exception
	 */
	private void gerarRegistro(List<LancamentoSaidaDMED> lancamentos, String identificadorRegistro) throws Exception {

		lancamentos.each { lancamento ->

			gerador.addRegister(new RegistroTOP_RPPSS(lancamento.cpfForCli,
							lancamento.razaoSocialForcli,
							lancamento.totalComBeneficiario,
							identificadorRegistro))

			// Each entry's summary record is followed directly by its own beneficiary records. For
			// example, an entry with two beneficiaries yields one TOP record and then two DTOP
			// records.
			if(identificadorRegistro == Constants.TOP) {
				lancamento.beneficiarioSaidaDmeds.each { sbd ->
					gerador.addRegister(new RegistroDTOP(sbd.beneficiario.cpf,
									sbd.beneficiario.dataNascimento,
									sbd.beneficiario.nome,
									sbd.valor))
				}
			}

			if(identificadorRegistro == Constants.RPPSS) {
				lancamento.beneficiarioSaidaDmeds.each { sbd ->
					gerador.addRegister(new RegistroBRPPSS(sbd.beneficiario.cpf,
									sbd.beneficiario.dataNascimento,
									sbd.beneficiario.nome,
									sbd.valor))
				}
			}

		}
	}
	
	/**
	 * Associa a cada lancamento os beneficiarios cujo titular tem o mesmo CPF do lancamento
	 */
	private List<LancamentoSaidaDMED> fillSaidaBeneficiarioDmeds(List<LancamentoSaidaDMED> lancamentos, DMEDExportacaoParam param) {
		
		List cpfsForcli = lancamentos.collect { lancamento -> lancamento.cpfForCli }
		
		// The query is skipped when there are no entries. If it returns no rows, entries keep
		// whatever beneficiarioSaidaDmeds they already held.
		if (cpfsForcli.size() > 0) {
			List beneficiarioSaidaDMEDS = gerador.lancamentoDAO.getSaidaBeneficiarioDmedByForCli(cpfsForcli, param.dtInicial, param.dtFinal)
			if (beneficiarioSaidaDMEDS.size() > 0) {
				// An entry whose CPF matches no holder gets an empty list.
				lancamentos.each { lancamento ->
					lancamento.beneficiarioSaidaDmeds = beneficiarioSaidaDMEDS.findAll{ bSDmeds -> bSDmeds.beneficiario.forcli.cpf == lancamento.cpfForCli }
				}
						
			}
		}	
		
		return lancamentos
	}

	/**
	 * Gera o registro PSS
	 * @throws Exception
	 */
	private void gerarRegistroPSS() throws Exception {
		gerador.addRegister(new RegistroPSS())
	}

	/**
	 * Gera o registro OPPAS
	 * @throws Exception
	 */
	private void gerarRegistroOPPAS() throws Exception {
		gerador.addRegister(new RegistroOPPAS())
	}

}
