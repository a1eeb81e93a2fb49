/*
 * Stand-in for the outside text generator's event: the line being written, with its number.
 */
package br.com.projetusinformatica.novelty2.text.generator.event

class GeneratorReadingLineObject {
    Line line

    static class Line {
        String lineStr
        Integer lineNumber
    }
}
