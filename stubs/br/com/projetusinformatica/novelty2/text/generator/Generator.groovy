/*
 * Stand-in for the outside text generator: writes each added record as one delimited line, its
 * @MapText fields in startPos order, into a file in tempPath that is then moved to
 * filePath/fileName.
 */
package br.com.projetusinformatica.novelty2.text.generator

import br.com.projetusinformatica.novelty2.text.generator.annotation.MapText
import br.com.projetusinformatica.novelty2.text.generator.annotation.enumerated.EnumTypeGeneration
import br.com.projetusinformatica.novelty2.text.generator.event.GeneratorReadingLineListener
import br.com.projetusinformatica.novelty2.text.generator.event.GeneratorReadingLineObject
import br.com.projetusinformatica.novelty2.text.generator.pojo.BasicRegister

import java.lang.reflect.Field
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.StandardCopyOption
import java.text.Normalizer

class Generator {
    EnumTypeGeneration typeGeneration
    String decimalSeparator
    String maskDate
    BigDecimal vrDefaultNumber
    boolean trim
    boolean removeAccentuation
    String fileName
    String tempPath
    String filePath
    String delimiter
    boolean includeStartDelimiter

    private final List<BasicRegister> registers = []
    private final List<GeneratorReadingLineListener> listeners = []

    Generator(EnumTypeGeneration typeGeneration) {
        this.typeGeneration = typeGeneration
    }

    void addRegister(BasicRegister register) {
        registers << register
    }

    void addGeneratorReadingLineListener(GeneratorReadingLineListener listener) {
        listeners << listener
    }

    boolean generate() {
        File temp = File.createTempFile(fileName, null, new File(tempPath))
        temp.withWriter('UTF-8') { writer ->
            registers.eachWithIndex { register, index ->
                def event = new GeneratorReadingLineObject(line: new GeneratorReadingLineObject.Line(lineStr: toLine(register), lineNumber: index + 1))
                listeners.each { it.adjustLine(event) }
                writer.write(event.line.lineStr + System.lineSeparator())
            }
        }
        Files.move(temp.toPath(), Paths.get(filePath, fileName), StandardCopyOption.REPLACE_EXISTING)
        return true
    }

    private String toLine(BasicRegister register) {
        List<Field> fields = []
        for (Class type = register.class; type != null; type = type.superclass) {
            fields.addAll(type.declaredFields.findAll { it.getAnnotation(MapText) })
        }
        def values = fields.sort { it.getAnnotation(MapText).startPos() }.collect { field ->
            field.accessible = true
            toText(field.get(register), field.getAnnotation(MapText))
        }
        return (includeStartDelimiter ? delimiter : '') + values.join(delimiter) + delimiter
    }

    private String toText(Object value, MapText map) {
        if (value == null) {
            return ''
        }
        String text = value instanceof Enum && map.nameEnumFuncTo() ? value."${map.nameEnumFuncTo()}"() : value.toString()
        if (trim) {
            text = text.trim()
        }
        if (removeAccentuation) {
            text = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll('\\p{M}', '')
        }
        return text.length() > map.size() ? text.substring(0, map.size()) : text
    }
}
