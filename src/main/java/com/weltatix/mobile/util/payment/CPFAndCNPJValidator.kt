/*
 * Checks Brazilian CPF and CNPJ tax numbers by their two trailing mod-11 check digits. Each method
 * pads a shorter digit string with leading zeros and rejects a wrong length or a string of one
 * repeated digit. It then recomputes both check digits as character codes and compares them with
 * the last two characters. The two methods share no state.
 */
package com.weltatix.mobile.util.payment

import java.util.InputMismatchException

class CPFAndCNPJValidator {

    companion object {

        /**
         * Returns true only when the input, after padding to eleven characters, passes both digit
         * checks.
         */
        fun validateCpf(cpf: String): Boolean {
            var sm: Int
            var i: Int
            var r: Int
            var num: Int
            var peso: Int
            var cpf = cpf

            // Lengths 1 to 10 are padded to eleven, so "123" gets eight leading zeros. Length 0
            // and lengths above 10 are left as they are and then fail the length test.
            when (cpf.length) {
                1 -> cpf = "0000000000" + cpf
                2 -> cpf = "000000000" + cpf
                3 -> cpf = "00000000" + cpf
                4 -> cpf = "0000000" + cpf
                5 -> cpf = "000000" + cpf
                6 -> cpf = "00000" + cpf
                7 -> cpf = "0000" + cpf
                8 -> cpf = "000" + cpf
                9 -> cpf = "00" + cpf
                10 -> cpf = "0" + cpf
            }

            // A string of one repeated digit passes the arithmetic, so it is refused here. For
            // example, 11111111111 gives weighted sums 54 and 65, both leave 10 mod 11, and both
            // expected digits come out as '1'.
            if (cpf == "00000000000" ||
                    cpf == "11111111111" ||
                    cpf == "22222222222" ||
                    cpf == "33333333333" ||
                    cpf == "44444444444" ||
                    cpf == "55555555555" ||
                    cpf == "66666666666" ||
                    cpf == "77777777777" ||
                    cpf == "88888888888" ||
                    cpf == "99999999999" ||
                    cpf.length != 11) {
                return false
            }

            try {
                i = 0
                sm = 0
                peso = 10
                // For the first check digit, the first nine digits are weighted 10 down to 2 and
                // summed.
                while (i < 9) {
                    num = cpf[i].toInt() - 48  // converte o i-esimo caractere do CPF em um numero
                    // transforma o caractere '0' no inteiro 0 (48 eh a posicao de '0' na tabela ASCII)
                    sm += num * peso
                    peso -= 1
                    i++
                }

                // r is 11 minus the remainder, so remainders 0 and 1 give 11 and 10, and both map
                // to '0'. For example, a sum of 295 leaves 9, so r is 2 and the tenth character
                // must be '2'.
                r = 11 - sm % 11
                if (r == 10 || r == 11) {
                    r = '0'.toInt()
                } else {
                    // converte no respectivo caractere numerico
                    r += 48
                }
                // firstDigit holds a character code, not a digit value, because it is compared
                // with the raw code of cpf[9].
                val firstDigit = r

                // Calculo do 2o. Digito Verificador
                sm = 0
                peso = 11
                i = 0
                // For the second check digit, the first ten digits, including the first check
                // digit, are weighted 11 down to 2.
                while (i < 10) {
                    num = cpf[i].toInt() - 48
                    sm += num * peso
                    peso -= 1
                    i++
                }

                r = 11 - sm % 11
                if (r == 10 || r == 11) {
                    num = '0'.toInt()
                } else {
                    // converte no respectivo caractere numerico
                    num = r + 48
                }

                // Verifica se os digitos calculados conferem com os digitos informados.
                return if (firstDigit == cpf[9].toInt() && num == cpf[10].toInt()) {
                    true
                } else
                    false
            } catch (erro: InputMismatchException) {

            }

            // Reached only when the try block ends in the catch, because every path inside the try
            // returns.
            return false
        }

        /**
         * Uses the same scheme for the fourteen-character number, but with cycling weights, and
         * applies the remainder directly.
         */
        fun validateCnpj(cnpj: String): Boolean {
            var sm: Int
            var peso: Int
            var i: Int
            var r: Int
            var num: Int
            val firstDigit: Int
            val typed: Int
            var cnpj = cnpj
            // Lengths 1 to 13 are zero-padded to fourteen, so "1234" gets ten leading zeros. Any
            // other length is left unchanged and fails the check below.
            when (cnpj.length) {
                1 -> cnpj = "0000000000000" + cnpj
                2 -> cnpj = "000000000000" + cnpj
                3 -> cnpj = "00000000000" + cnpj
                4 -> cnpj = "0000000000" + cnpj
                5 -> cnpj = "000000000" + cnpj
                6 -> cnpj = "00000000" + cnpj
                7 -> cnpj = "0000000" + cnpj
                8 -> cnpj = "000000" + cnpj
                9 -> cnpj = "00000" + cnpj
                10 -> cnpj = "0000" + cnpj
                11 -> cnpj = "000" + cnpj
                12 -> cnpj = "00" + cnpj
                13 -> cnpj = "0" + cnpj
            }
            // Rejects strings of one repeated digit and any length other than fourteen, including
            // an empty string.
            if (cnpj == "00000000000000"
                    || cnpj == "11111111111111"
                    || cnpj == "22222222222222"
                    || cnpj == "33333333333333"
                    || cnpj == "44444444444444"
                    || cnpj == "55555555555555"
                    || cnpj == "66666666666666"
                    || cnpj == "77777777777777" || cnpj == "88888888888888" || cnpj == "99999999999999" || cnpj.length != 14) {
                return false
            }

            try {
                // Calculo do 1o. Digito Verificador
                sm = 0
                // The first twelve digits are read right to left with weights 2 to 9, and the
                // weight goes back to 2 after 9. So positions 3 down to 0 get weights 2, 3, 4 and
                // 5.
                peso = 2
                i = 11
                while (i >= 0) {
                    num = cnpj[i].toInt() - 48
                    sm += num * peso
                    peso += 1
                    if (peso == 10)
                        peso = 2
                    i--
                }

                // A remainder of 0 or 1 gives '0'. Otherwise the digit is 11 minus the remainder,
                // so a remainder of 3 requires '8'.
                r = sm % 11
                if (r == 0 || r == 1)
                    firstDigit = '0'.toInt()
                else
                // converte no respectivo caractere numerico
                    firstDigit = 11 - r + 48

                // Calculo do 2o. Digito Verificador
                sm = 0
                peso = 2
                // The walk covers thirteen characters here, so the first check digit is included
                // and positions 4 down to 0 get weights 2 to 6.
                i = 12
                while (i >= 0) {
                    num = cnpj[i].toInt() - 48
                    sm += num * peso
                    peso += 1
                    if (peso == 10)
                        peso = 2
                    i--
                }

                r = sm % 11
                if (r == 0 || r == 1)
                    typed = '0'.toInt()
                else
                // converte no respectivo caractere numerico
                    typed = 11 - r + 48

                // Verifica se os digitos calculados conferem com os digitos informados.
                if (firstDigit == cnpj[12].toInt() && typed == cnpj[13].toInt())
                    // Reached only when both computed codes equal the last two characters.
                    return true

            } catch (erro: InputMismatchException) {

            }

            // The method ends here whenever either check digit differs.
            return false
        }
    }
}
