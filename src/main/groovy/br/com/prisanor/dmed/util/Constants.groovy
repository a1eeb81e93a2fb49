/*
 * Gathers the fixed strings the record classes share: record identifiers, file version, field
 * delimiter and end marker.
 */
package br.com.prisanor.dmed.util

class Constants {
    public static final String DMED = "Dmed"
    public static final String RESPONSAVEL = "RESPO"
    public static final String DECLARANTE_CNPJ = "DECPJ"
    public static final String OPPAS = "OPPAS"
    public static final String TOP = "TOP"
    public static final String RPPSS = "RPPSS"
    public static final String DTOP = "DTOP"
    public static final String BRPPSS = "BRPPSS"
    public static final String PSS = "PSS"
    public static final String VERSAO_ARQUIVO = "S5830B"
    public static final String DELIMITADOR = "|"
    public static final String VAZIO = ""
    /**
     * A literal placeholder token held as text, not a count.
     */
    public static final String TOTAL_REGISTROS = "<++TOTAL_REGISTROS--/>"
    /**
     * Unlike the rest, this is a char, not a String.
     */
    public static final char ZERO = '0'
    public static final String FIMDMED = "FIMDmed"
}
