/*
 * Stand-in for the outside library's exception for messages meant for the user.
 */
package br.com.projetusinformatica.novelty2.commons.exception

class InformationException extends RuntimeException {
    InformationException(String message) {
        super(message)
    }
}
