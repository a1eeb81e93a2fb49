/*
 * Stand-in for the host program's DMED declarant types: the two operator types RegistroDECPJ names
 * and one plain provider type. The values follow RegistroDECPJ's note that types 02, 04 and 05 are
 * health-service providers.
 */
package br.com.projetusinformatica.calima.mlf.model.enumerated

enum TipoDeclaranteDMEDEnum {
    OPERADORA_PLANO_PRIVADO(1),
    PRESTADOR_SERVICO_SAUDE(2),
    PRESTADOR_SERVICO_SAUDE_E_OPERADORA_PLANO_PRIVADO(4)

    private final Integer valor

    TipoDeclaranteDMEDEnum(Integer valor) {
        this.valor = valor
    }

    Integer value() {
        return valor
    }
}
