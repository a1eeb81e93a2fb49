/*
 * Stand-in for the outside text generator's kinds of output: only the one the export uses.
 */
package br.com.projetusinformatica.novelty2.text.generator.annotation.enumerated

enum EnumTypeGeneration {
    webFile
}
