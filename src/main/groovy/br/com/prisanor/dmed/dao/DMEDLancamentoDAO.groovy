/*
 * Sums the outgoing entries of a period from the host's DataSource: per client, and per
 * beneficiary of those clients.
 */
package br.com.prisanor.dmed.dao

import br.com.projetusinformatica.calima.ger.model.entity.Beneficiario
import br.com.projetusinformatica.calima.ger.model.entity.ForCli
import br.com.prisanor.dmed.registro.blocoCorpo.BeneficiarioSaidaDMED
import br.com.prisanor.dmed.registro.blocoCorpo.LancamentoSaidaDMED

import javax.sql.DataSource

import org.springframework.beans.factory.annotation.Autowired
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate
import org.springframework.stereotype.Repository

@Repository
class DMEDLancamentoDAO {

	private NamedParameterJdbcTemplate jdbc

	@Autowired
	void setDataSource(DataSource dataSource) {
		jdbc = new NamedParameterJdbcTemplate(dataSource)
	}

	/**
	 * One entry per client of the given companies, with the sum of its outgoing entries from
	 * dtInicial to dtFinal, both included.
	 */
	List<LancamentoSaidaDMED> getLancamentosSaida(List ids, Date dtInicial, Date dtFinal) {
		return jdbc.query("""
				SELECT f.cpf, f.nome, SUM(l.valor) AS total
				FROM lancamento_saida l JOIN forcli f ON f.id = l.forcli_id
				WHERE l.empresa_id IN (:ids) AND l.data BETWEEN :dtInicial AND :dtFinal
				GROUP BY f.cpf, f.nome ORDER BY f.nome""",
				periodo(dtInicial, dtFinal) + [ids: ids]) { rs, rowNum ->
			new LancamentoSaidaDMED(rs.getString("cpf"), rs.getString("nome"), rs.getBigDecimal("total"))
		}
	}

	/**
	 * One entry per beneficiary whose holder's CPF is in cpfs, with the sum paid for it from
	 * dtInicial to dtFinal, both included.
	 */
	List<BeneficiarioSaidaDMED> getSaidaBeneficiarioDmedByForCli(List cpfs, Date dtInicial, Date dtFinal) {
		return jdbc.query("""
				SELECT b.cpf, b.nome, b.data_nascimento, f.cpf AS cpf_titular, SUM(lb.valor) AS valor
				FROM lancamento_saida_beneficiario lb
				JOIN lancamento_saida l ON l.id = lb.lancamento_saida_id
				JOIN beneficiario b ON b.id = lb.beneficiario_id
				JOIN forcli f ON f.id = b.forcli_id
				WHERE f.cpf IN (:cpfs) AND l.data BETWEEN :dtInicial AND :dtFinal
				GROUP BY b.id, b.cpf, b.nome, b.data_nascimento, f.cpf ORDER BY b.nome""",
				periodo(dtInicial, dtFinal) + [cpfs: cpfs]) { rs, rowNum ->
			new BeneficiarioSaidaDMED(new Beneficiario(cpf: rs.getString("cpf"), nome: rs.getString("nome"),
					dataNascimento: rs.getDate("data_nascimento"), forcli: new ForCli(cpf: rs.getString("cpf_titular"))),
					rs.getBigDecimal("valor"))
		}
	}

	// Compared as dates, so an entry on either day counts whatever time the parameters carry.
	private static Map periodo(Date dtInicial, Date dtFinal) {
		return [dtInicial: new java.sql.Date(dtInicial.time), dtFinal: new java.sql.Date(dtFinal.time)]
	}
}
