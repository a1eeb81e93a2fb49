/*
 * Stand-in for the outside library's text helpers: left padding only.
 */
package br.com.projetusinformatica.novelty2.commons.utility

class TextUtil {
    static String completeLeft(String text, char fill, int size) {
        return text.padLeft(size, fill as String)
    }
}
