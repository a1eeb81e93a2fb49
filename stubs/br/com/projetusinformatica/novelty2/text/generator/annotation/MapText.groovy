/*
 * Stand-in for the outside text generator's field mapping: a field's place, width and format in
 * its line, and for an enum the methods that turn it to and from text.
 */
package br.com.projetusinformatica.novelty2.text.generator.annotation

import br.com.projetusinformatica.novelty2.text.generator.annotation.enumerated.EnumDataFormat

import java.lang.annotation.ElementType
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy
import java.lang.annotation.Target

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@interface MapText {
    int size()
    int startPos()
    EnumDataFormat format()
    String nameEnumFuncTo() default ""
    String nameEnumFuncFrom() default ""
}
