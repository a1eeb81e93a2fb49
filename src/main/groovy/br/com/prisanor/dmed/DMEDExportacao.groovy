/*
 * Builds a DMED export text file from a company's data. setConfig must run first: it creates and
 * configures the Generator and stores the export parameters. gerar then loads the company's DMED
 * configuration, gives this exporter to the header and body blocks, has each block generate with
 * the parameters, and runs the generator. A line listener writes each line's number over the
 * total-records marker.
 */
package br.com.prisanor.dmed

import br.com.projetusinformatica.calima.mlf.model.entity.ConfigDMED
import br.com.projetusinformatica.novelty2.commons.exception.InformationException
import br.com.projetusinformatica.novelty2.commons.utility.TextUtil
import br.com.projetusinformatica.novelty2.text.generator.Generator
import br.com.projetusinformatica.novelty2.text.generator.annotation.enumerated.EnumTypeGeneration
import br.com.projetusinformatica.novelty2.text.generator.event.GeneratorReadingLineListener
import br.com.projetusinformatica.novelty2.text.generator.event.GeneratorReadingLineObject
import br.com.projetusinformatica.novelty2.text.generator.pojo.BasicRegister
import br.com.prisanor.dmed.bo.BlocoCabecalho
import br.com.prisanor.dmed.bo.BlocoCorpo
import br.com.prisanor.dmed.dao.DMEDEmpresaDAO
import br.com.prisanor.dmed.dao.DMEDLancamentoDAO
import br.com.prisanor.dmed.dto.DMEDExportacaoParam
import br.com.prisanor.dmed.util.Constants

import java.math.BigDecimal

import org.springframework.beans.factory.annotation.Autowired
import org.springframework.context.annotation.Scope
import org.springframework.stereotype.Component

/**
 * Prototype scope gives each lookup a new instance, so one export's generator and parameters are
 * not reused by another.
 */
@Component("DMEDExportacao")
@Scope("prototype")
class DMEDExportacao {

	Generator generator
	DMEDExportacaoParam config
	ConfigDMED configDMED

	@Autowired
	DMEDEmpresaDAO empresaDAO
	
	@Autowired
	DMEDLancamentoDAO lancamentoDAO
	
	@Autowired
	private BlocoCabecalho blocoCabecalho
						
	@Autowired
	private BlocoCorpo blocoCorpo

	private void init() {
		// If the company has no DMED configuration, this throws InformationException and gerar
		// stops before any block runs.
		configDMED = empresaDAO.getConfigDMED(config.empresa.empresaMLF.id)
		if ( configDMED == null )
			throw new InformationException("É preciso configurar a geração de DMED para sua Empresa Atual. Arquivos Digitais > Exportação > DMED > Configurações")
			
		// Both blocks get this exporter before either one generates.
		blocoCabecalho.gerador = this
		blocoCorpo.gerador = this

	}

	boolean gerar(){

		// init reads config.empresa, so setConfig must already have stored the parameters.
		init()
			
		blocoCabecalho.gerarBlocoCabecalho(config)
		blocoCorpo.gerarBlocoCorpo(config)

		// The result is whatever the generator returns once all registers have been added.
		return generator.generate()
	}

	void setConfig( DMEDExportacaoParam config  , String path, String name) {

		generator = new Generator(EnumTypeGeneration.webFile)
		generator.decimalSeparator = null
		generator.maskDate = "ddMMyyyy"
		generator.vrDefaultNumber = BigDecimal.ZERO
		generator.trim = true
		generator.removeAccentuation = true
		generator.fileName = name
		
		// Working files go to the JVM temp directory, and the finished file goes to the given
		// path.
		generator.tempPath = System.getProperty("java.io.tmpdir")
		generator.filePath = path

		generator.delimiter = Constants.DELIMITADOR
		generator.includeStartDelimiter = false
		
		this.config = config

		generator.addGeneratorReadingLineListener( new GeneratorReadingLineListener() {
			// Replaces the total-records marker with the line number, left-padded to 5 digits
			@Override
			void adjustLine(GeneratorReadingLineObject event) {
				String linha = event.line.lineStr
				Integer numero = event.line.lineNumber
				linha = linha.replace(Constants.TOTAL_REGISTROS, TextUtil.completeLeft(numero.toString(), Constants.ZERO, 5))
				event.line.lineStr = linha
			}
		})
	}

	void addRegister(BasicRegister registro){
		generator.addRegister registro
	}

	String getFilePath() {
		// Before setConfig creates the generator, this and getFileName return empty strings.
		return generator != null ? generator.filePath : ""
	}

	String getFileName() {
		return generator != null ? generator.fileName : ""
	}
}
