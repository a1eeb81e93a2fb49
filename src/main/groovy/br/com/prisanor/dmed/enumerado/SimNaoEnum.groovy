/*
 * Yes/no answer of the DMED layout, written as "S" or "N".
 */
package br.com.prisanor.dmed.enumerado

enum SimNaoEnum {
    SIM("S"),
    NAO("N")

    private final String str

    SimNaoEnum(String str) {
        this.str = str
    }

    String toStr() {
        return str
    }

    static SimNaoEnum fromStr(String str) {
        return values().find { it.str == str }
    }

    /**
     * String fields that are given the constant show the same letter as toStr.
     */
    @Override
    String toString() {
        return str
    }
}
