/*
 * Stands in for the host program: opens a Spring context over the database named in a .properties
 * file, builds the company and the export parameters from the same file, and runs the export.
 * Usage: ExemploDMED <settings.properties>
 */
package exemplo

import br.com.projetusinformatica.calima.ger.model.entity.Empresa
import br.com.projetusinformatica.calima.ger.model.entity.Responsavel
import br.com.projetusinformatica.calima.mlf.model.entity.EmpresaMLF
import br.com.projetusinformatica.novelty2.commons.exception.InformationException
import br.com.prisanor.dmed.DMEDExportacao
import br.com.prisanor.dmed.dto.DMEDExportacaoParam

import java.text.SimpleDateFormat

import org.springframework.context.annotation.AnnotationConfigApplicationContext
import org.springframework.jdbc.datasource.DriverManagerDataSource

class ExemploDMED {

    static void main(String[] args) {
        Properties settings = new Properties()
        new File(args[0]).withReader('UTF-8') { settings.load(it) }
        def date = { String key -> new SimpleDateFormat('dd/MM/yyyy').parse(settings.getProperty(key)) }

        def responsavel = new Responsavel(cpf: settings.getProperty('responsavel.cpf'),
                nome: settings.getProperty('responsavel.nome'), telefone: settings.getProperty('responsavel.telefone'))
        def empresa = new Empresa(id: settings.getProperty('empresa.id') as Long, cnpj: settings.getProperty('empresa.cnpj'),
                razaoSocial: settings.getProperty('empresa.razaoSocial'), responsavel: responsavel,
                empresaMLF: new EmpresaMLF(id: settings.getProperty('empresaMLF.id') as Long, responsavel: responsavel))
        def param = new DMEDExportacaoParam(empresa: empresa, dtInicial: date('dtInicial'), dtFinal: date('dtFinal'),
                retificacao: settings.getProperty('retificacao').toBoolean(), numeroRecibo: settings.getProperty('numeroRecibo'),
                centralizarMatrizFilial: settings.getProperty('centralizarMatrizFilial').toBoolean())

        def context = new AnnotationConfigApplicationContext()
        context.registerBean(DriverManagerDataSource, settings.getProperty('jdbc.url'),
                settings.getProperty('jdbc.user'), settings.getProperty('jdbc.password'))
        context.scan('br.com.prisanor.dmed')
        context.refresh()
        try {
            DMEDExportacao exportacao = context.getBean('DMEDExportacao', DMEDExportacao)
            exportacao.setConfig(param, settings.getProperty('pasta'), settings.getProperty('arquivo'))
            exportacao.gerar()
            println new File(exportacao.filePath, exportacao.fileName).path
        } catch (InformationException e) {
            System.err.println e.message
            System.exit(1)
        } finally {
            context.close()
        }
    }
}
