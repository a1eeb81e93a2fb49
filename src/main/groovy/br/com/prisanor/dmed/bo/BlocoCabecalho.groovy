/*
 * Appends the DMED header block to the shared DMEDExportacao generator as three records: Inicio,
 * then RESPO, then DECPJ, in the order gerarBlocoCabecalho calls them. Each record is built from
 * the same export parameters, and DECPJ also reads the generator's ConfigDMED.
 */
package br.com.prisanor.dmed.bo

import br.com.projetusinformatica.calima.mlf.model.entity.ConfigDMED
import br.com.prisanor.dmed.DMEDExportacao
import br.com.prisanor.dmed.dto.DMEDExportacaoParam
import br.com.prisanor.dmed.registro.blocoCabecalho.RegistroDECPJ
import br.com.prisanor.dmed.registro.blocoCabecalho.RegistroInicio
import br.com.prisanor.dmed.registro.blocoCabecalho.RegistroRESPO
import org.springframework.context.annotation.Scope
import org.springframework.stereotype.Component

@Component("DMEDBlocoCabecalho")
@Scope("prototype")
class BlocoCabecalho {
    /**
     * Nothing here injects or assigns this field, so it must be set before any method runs,
     * because every method dereferences it.
     */
    DMEDExportacao gerador

    void gerarBlocoCabecalho(DMEDExportacaoParam param) throws Exception {
        gerarRegistroInicio(param)
        gerarRegistroRESPO(param)
        gerarRegistroDECPJ(param, gerador.configDMED)
    }

    void gerarRegistroInicio(DMEDExportacaoParam param) throws Exception {
        gerador.addRegister(new RegistroInicio(param))
    }

    void gerarRegistroRESPO(DMEDExportacaoParam param) throws Exception {
        gerador.addRegister(new RegistroRESPO(param))
    }

    void gerarRegistroDECPJ(DMEDExportacaoParam param, ConfigDMED config) throws Exception {
        gerador.addRegister(new RegistroDECPJ(param, config))
    }
}
