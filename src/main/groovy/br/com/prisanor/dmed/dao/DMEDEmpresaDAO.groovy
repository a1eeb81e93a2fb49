/*
 * Reads a company's DMED settings and its branches from the host's DataSource.
 */
package br.com.prisanor.dmed.dao

import br.com.projetusinformatica.calima.mlf.model.entity.ConfigDMED
import br.com.projetusinformatica.calima.mlf.model.enumerated.TipoDeclaranteDMEDEnum

import javax.sql.DataSource

import org.springframework.beans.factory.annotation.Autowired
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate
import org.springframework.stereotype.Repository

/**
 * Picked up by the component scan of br.com.prisanor.dmed; its only dependency comes through
 * setDataSource, not through a constructor.
 */
@Repository
class DMEDEmpresaDAO {

	/**
	 * Null until setDataSource runs, so the bean must be wired by Spring or have its dataSource
	 * property set by hand before either query is called.
	 */
	private NamedParameterJdbcTemplate jdbc

	@Autowired
	void setDataSource(DataSource dataSource) {
		jdbc = new NamedParameterJdbcTemplate(dataSource)
	}

	/**
	 * @return the DMED settings of the fiscal-record company, or null when it has none
	 */
	ConfigDMED getConfigDMED(Long empresaMLFId) {
		// Each row becomes a ConfigDMED; tipo_declarante is matched to the enum constant whose
		// value() equals it, so a number with no constant leaves tipoDeclaranteDMED null, and SQL
		// NULL in the boolean columns reads as false.
		List<ConfigDMED> configs = jdbc.query("""
				SELECT registro_oppas, registro_pss, tipo_declarante, registro_ans, registro_cnes,
				       indicador_situacao_especial, data_evento
				FROM config_dmed WHERE empresa_mlf_id = :empresaMLFId""",
				[empresaMLFId: empresaMLFId]) { rs, rowNum ->
			new ConfigDMED(registroOPPAS: rs.getBoolean("registro_oppas"),
					registroPSS: rs.getBoolean("registro_pss"),
					tipoDeclaranteDMED: TipoDeclaranteDMEDEnum.values().find { it.value() == rs.getInt("tipo_declarante") },
					registroANS: rs.getString("registro_ans"),
					registroCNES: rs.getString("registro_cnes"),
					indicadorSituacaoEspecial: rs.getBoolean("indicador_situacao_especial"),
					dataEvento: rs.getDate("data_evento"))
		}
		// There is no ORDER BY, so with several rows for one company the row kept is whichever the
		// database returns first; with no row the caller gets null, which
		// empresaSemConfiguracaoNaoGeraArquivo expects to end in an InformationException.
		return configs ? configs.first() : null
	}

	/**
	 * @return the ids of the company's branches
	 */
	List<Long> getFiliais(Long empresaId) {
		// Finds one level only: branches of branches are not found, and the head office itself is
		// not in the list; with the test data, company 1 gives [2], and a company with no branches
		// gives an empty list.
		return jdbc.queryForList("SELECT id FROM empresa WHERE empresa_matriz_id = :empresaId", [empresaId: empresaId], Long)
	}
}
