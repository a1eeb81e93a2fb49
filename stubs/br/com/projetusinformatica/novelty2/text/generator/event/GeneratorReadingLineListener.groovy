/*
 * Stand-in for the outside text generator's hook that may change each line before it is written.
 */
package br.com.projetusinformatica.novelty2.text.generator.event

interface GeneratorReadingLineListener {
    void adjustLine(GeneratorReadingLineObject event)
}
