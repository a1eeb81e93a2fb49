/*
 * Holds one payer or provider entry with its declared total and the beneficiaries attached to it,
 * and works out how much of the total the beneficiaries' values leave over.
 */
package br.com.prisanor.dmed.registro.blocoCorpo

class LancamentoSaidaDMED {
    public String cpfForCli
    public String razaoSocialForcli
    public BigDecimal total
    /**
     * Starts empty, so with no beneficiaries getTotalComBeneficiario returns total unchanged.
     */
    public List<BeneficiarioSaidaDMED> beneficiarioSaidaDmeds = new ArrayList<BeneficiarioSaidaDMED>()

    LancamentoSaidaDMED(String cpfForCli, String razaoSocialForcli, BigDecimal total) {
        this.total = total
        this.cpfForCli = cpfForCli
        this.razaoSocialForcli = razaoSocialForcli
    }

    // Total minus the sum of the beneficiaries' values (null values are skipped)
    BigDecimal getTotalComBeneficiario() {
        BigDecimal somaBeneficiarios = BigDecimal.ZERO
        beneficiarioSaidaDmeds.each { saida ->
            if (saida.valor != null) {
                somaBeneficiarios += saida.valor
            }
        }
        // Example: total 100.00 with beneficiary values 30.00 and null gives 100.00 - 30.00 =
        // 70.00.
        return total - somaBeneficiarios
    }
}
