/*
 * Runs the whole export against a new in-memory H2 database for each test, seeded with a head
 * office and a branch, two clients, entries on both edges of 2025 and one in 2026, and two
 * beneficiaries. The Spring context scans the dmed package and reuses that same DataSource, so the
 * DAOs read the seeded rows. exportar builds the parameters from a map of options and runs the
 * bean, and linhas reads the written file back. Most tests compare exact output lines, so a change
 * in field order, money format or accent handling shows up here.
 */
package br.com.prisanor.dmed

import br.com.projetusinformatica.calima.ger.model.entity.Empresa
import br.com.projetusinformatica.calima.ger.model.entity.Responsavel
import br.com.projetusinformatica.calima.mlf.model.entity.EmpresaMLF
import br.com.projetusinformatica.novelty2.commons.exception.InformationException
import br.com.prisanor.dmed.dao.DMEDLancamentoDAO
import br.com.prisanor.dmed.dto.DMEDExportacaoParam

import java.nio.file.Path
import java.text.SimpleDateFormat

import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import org.springframework.context.annotation.AnnotationConfigApplicationContext
import org.springframework.core.io.ClassPathResource
import org.springframework.jdbc.core.JdbcTemplate
import org.springframework.jdbc.datasource.DriverManagerDataSource
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator

import static org.junit.jupiter.api.Assertions.*

class DMEDExportacaoTest {

    // Used both in the seed rows and in the expected lines; the expected GStrings get toString()
    // because a GString is not equal to a String with the same text.
    static final String CPF_MARIA = '52998224725'
    static final String CPF_JOAO = '16899535009'

    // JUnit gives each test a new empty folder, so checking that dmed.txt does not exist only sees
    // the current export.
    @TempDir
    Path pasta

    AnnotationConfigApplicationContext context
    JdbcTemplate jdbc

    @BeforeEach
    void abrirContexto() {
        // The random name keeps each test's database apart, and DB_CLOSE_DELAY=-1 keeps it alive
        // between connections, since DriverManagerDataSource opens a new connection on every call
        // and the seeded tables would otherwise be lost.
        def dataSource = new DriverManagerDataSource("jdbc:h2:mem:${UUID.randomUUID()};DB_CLOSE_DELAY=-1", 'sa', '')
        // The positional INSERTs below depend on the column order in dmed-schema.sql.
        new ResourceDatabasePopulator(new ClassPathResource('dmed-schema.sql')).execute(dataSource)
        jdbc = new JdbcTemplate(dataSource)
        jdbc.update("INSERT INTO empresa VALUES (1, 'Matriz', NULL), (2, 'Filial', 1)")
        // Settings for fiscal-record company 10, the id exportar uses by default; the expected
        // DECPJ line shows 1, 123456 and 7654321 taken from this row.
        jdbc.update("INSERT INTO config_dmed VALUES (10, TRUE, FALSE, 1, '123456', '7654321', FALSE, NULL)")
        jdbc.update("INSERT INTO forcli VALUES (1, '$CPF_MARIA', 'Maria Conceição'), (2, '$CPF_JOAO', 'João Pereira')")
        // Maria has 500.00 and 250.25 on head office 1, on the first and last day of the period,
        // so her total is 750.25. João has 100.00 on branch 2, which only counts when
        // centralizing, and 999.00 in 2026, which never counts.
        jdbc.update("""INSERT INTO lancamento_saida VALUES (1, 1, 1, '2025-01-01', 500.00), (2, 1, 1, '2025-12-31', 250.25),
                (3, 2, 2, '2025-06-01', 100.00), (4, 1, 2, '2026-01-01', 999.00)""")
        // Both beneficiaries belong to Maria, so their lines follow her TOP line.
        jdbc.update("""INSERT INTO beneficiario VALUES (1, 1, '71428793860', 'Ana Conceição', '2012-04-15'),
                (2, 1, '87748248800', 'Pedro Conceição', '2015-09-30')""")
        // Maria's beneficiaries take 200.00 + 50.25 = 250.25, which leaves 750.25 − 250.25 =
        // 500.00 for her, written as 50000.
        jdbc.update("INSERT INTO lancamento_saida_beneficiario VALUES (1, 1, 200.00), (2, 2, 50.25)")

        context = new AnnotationConfigApplicationContext()
        // Registering the test's own DataSource lets the DAOs' @Autowired setters receive the
        // database seeded above.
        context.registerBean(DriverManagerDataSource, { dataSource })
        context.scan('br.com.prisanor.dmed')
        // Registration and scanning must come before refresh, which creates the beans.
        context.refresh()
    }

    @AfterEach
    void fecharContexto() {
        context.close()
    }

    // The options are empresaMLFId, retificacao, numeroRecibo, centralizar, preparar and arquivo;
    // because of ?:, an empresaMLFId of 0 falls back to 10. The preparar closure runs before
    // setConfig, so collaborators it replaces are already in place when the export starts.
    DMEDExportacao exportar(Map opcoes = [:]) {
        def datas = new SimpleDateFormat('dd/MM/yyyy')
        def responsavel = new Responsavel(cpf: '11122233396', nome: 'José da Silva', telefone: '1133334444')
        def empresa = new Empresa(id: 1, cnpj: '12345678000195', razaoSocial: 'Clínica Saúde Ltda', responsavel: responsavel,
                empresaMLF: new EmpresaMLF(id: opcoes.empresaMLFId ?: 10, responsavel: responsavel))
        def param = new DMEDExportacaoParam(empresa: empresa, dtInicial: datas.parse('01/01/2025'), dtFinal: datas.parse('31/12/2025'),
                retificacao: opcoes.retificacao ?: false, numeroRecibo: opcoes.numeroRecibo,
                centralizarMatrizFilial: opcoes.centralizar ?: false)
        DMEDExportacao exportacao = context.getBean('DMEDExportacao', DMEDExportacao)
        opcoes.preparar?.call(exportacao)
        exportacao.setConfig(param, pasta.toString(), opcoes.arquivo ?: 'dmed.txt')
        exportacao.gerar()
        return exportacao
    }

    List<String> linhas(Map opcoes = [:]) {
        def exportacao = exportar(opcoes)
        // Reads the path the export reports, not a fixed name, so the check also covers where the
        // file ended up.
        return new File(exportacao.filePath, exportacao.fileName).readLines('UTF-8')
    }

    @Test
    void exportaOPPAS() {
        def exportacao = exportar()
        def arquivo = new File(exportacao.filePath, exportacao.fileName)
        // The file lands in the temp folder under the default name.
        assertEquals(pasta.resolve('dmed.txt').toFile(), arquivo)
        // Accents are removed, the phone is split into 11 and 33334444, amounts are whole cents
        // with no separator (50.25 gives 5025), and birth dates are written as yyyyMMdd.
        assertEquals([
                'Dmed|2026|2025|N||S5830B|',
                'RESPO|11122233396|Jose da Silva|11|33334444||||',
                'DECPJ|12345678000195|Clinica Saude Ltda|1|123456|7654321|11122233396|N||S|',
                'OPPAS|',
                "TOP|$CPF_MARIA|Maria Conceicao|50000|".toString(),
                'DTOP|71428793860|20120415|Ana Conceicao||20000|',
                'DTOP|87748248800|20150930|Pedro Conceicao||5025|',
                'FIMDmed|'], arquivo.readLines('UTF-8'))
    }

    @Test
    void exportaPSS() {
        // Swaps OPPAS for PSS; drop(3) skips the header, RESPO and DECPJ lines, which are the same
        // as in exportaOPPAS. BRPPSS has no empty field before the amount, unlike DTOP.
        jdbc.update('UPDATE config_dmed SET registro_oppas = FALSE, registro_pss = TRUE')
        assertEquals([
                'PSS|',
                "RPPSS|$CPF_MARIA|Maria Conceicao|50000|".toString(),
                'BRPPSS|71428793860|20120415|Ana Conceicao|20000|',
                'BRPPSS|87748248800|20150930|Pedro Conceicao|5025|',
                'FIMDmed|'], linhas().drop(3))
    }

    @Test
    void centralizarMatrizFilialSomaAsFiliais() {
        // Only with centralizar does branch 2's 100.00 for João appear; his 2026 entry is still
        // left out.
        assertTrue(linhas(centralizar: true).contains("TOP|$CPF_JOAO|Joao Pereira|10000|".toString()))
    }

    @Test
    void declaracaoRetificadoraLevaORecibo() {
        // The fourth and fifth fields become S and the receipt, where exportaOPPAS has N and an
        // empty field.
        assertEquals('Dmed|2026|2025|S|123456789012|S5830B|', linhas(retificacao: true, numeroRecibo: '123456789012').first())
    }

    @Test
    void empresaSemConfiguracaoNaoGeraArquivo() {
        // Company 99 has no config_dmed row, so the export must stop with a message for the user
        // and must not write the file.
        def erro = assertThrows(InformationException) { exportar(empresaMLFId: 99) }
        assertTrue(erro.message.startsWith('É preciso configurar a geração de DMED'))
        assertFalse(pasta.resolve('dmed.txt').toFile().exists())
    }

    @Test
    void indicadorRegistroANSSoParaOperadoras() {
        // A blank ANS number comes out as an empty field, and for type 4 the last indicator is N.
        jdbc.update("UPDATE config_dmed SET tipo_declarante = 4, registro_ans = '  '")
        assertTrue(linhas()[2].endsWith('|4||7654321|11122233396|N||N|'))
        // For type 2 the last field is empty, so that indicator only appears for the operator
        // types.
        jdbc.update('UPDATE config_dmed SET tipo_declarante = 2')
        assertTrue(linhas()[2].endsWith('|2||7654321|11122233396|N|||'))
    }

    // The second export runs from start to end inside the first one's entry query; both must
    // produce the same lines, so state from one export must not leak into the other.
    @Test
    void exportacoesSimultaneasNaoSeMisturam() {
        // A second export runs whole while the first one is reading its entries.
        def primeira = linhas(preparar: { DMEDExportacao exportacao ->
            exportacao.lancamentoDAO = new DMEDLancamentoDAO() {
                @Override
                List getLancamentosSaida(List ids, Date dtInicial, Date dtFinal) {
                    // This nested call passes no preparar, so it uses the plain DAO and does not
                    // recurse again.
                    exportar(arquivo: 'segunda.txt')
                    return super.getLancamentosSaida(ids, dtInicial, dtFinal)
                }
            }
            // The anonymous subclass is not managed by Spring, so assigning dataSource calls
            // setDataSource by hand to give it the same database.
            exportacao.lancamentoDAO.dataSource = jdbc.dataSource
        })
        def segunda = pasta.resolve('segunda.txt').toFile().readLines('UTF-8')
        // Eight lines, the same count as in exportaOPPAS.
        assertEquals(8, segunda.size())
        assertEquals(segunda, primeira)
    }
}
