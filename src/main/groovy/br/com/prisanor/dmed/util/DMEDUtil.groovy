/*
 * Static helpers that take the year from a date and turn a money amount into record text.
 */
package br.com.prisanor.dmed.util

import br.com.projetusinformatica.novelty2.commons.utility.DateTimeUtil

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

final class DMEDUtil {

    static int getAno(Date data) {
        return DateTimeUtil.getYear(data)
    }

    // Removes the decimal point; null, zero or negative values yield an empty string
    static def formatMoney(BigDecimal valor) {
        String valorFmt = Constants.VAZIO
        // Groovy truth treats null and zero as false, so only positive amounts pass.
        if (valor && valor > 0) {
            valorFmt = valor.setScale(2, RoundingMode.HALF_UP).toPlainString().replaceAll('\\.', Constants.VAZIO)
        }
        return valorFmt
    }
}
