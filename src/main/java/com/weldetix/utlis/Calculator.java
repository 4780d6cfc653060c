/*
 * Parses by recursive descent over one shared position: sum() handles + and -, product() handles *
 * and /, and factor() handles signs, brackets and numbers. So * and / bind tighter than + and -,
 * and operators of one level group from the left. "0+12.5-(3+4)" gives 5.5 and "8-3-2" gives 3.
 */
package com.weldetix.utlis;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Evaluates an arithmetic expression of numbers, + - * / and brackets, such as "0+12.5-(3+4)",
 * for the trial balance formulas.
 */
public class Calculator {

    private final String exp;
    private int pos;

    private Calculator(String exp) {
        this.exp = exp.replace(" ", "");
    }

    /** The value of the expression as plain text; throws on a malformed expression. */
    public static String conversion(String exp) {
        Calculator c = new Calculator(exp);
        BigDecimal value = c.sum();
        // A parse can stop early, as at the second ")" of "1)+2"; without this check the value of
        // "1" would be returned.
        if (c.pos != c.exp.length()) {
            throw new IllegalArgumentException("bad expression: " + exp);
        }
        // toPlainString keeps the BigDecimal scale, so "2*0.50" gives "1.00".
        return value.toPlainString();
    }

    private BigDecimal sum() {
        BigDecimal value = product();
        while (pos < exp.length()) {
            char op = exp.charAt(pos);
            if (op != '+' && op != '-') {
                break;
            }
            pos++;
            value = op == '+' ? value.add(product()) : value.subtract(product());
        }
        return value;
    }

    private BigDecimal product() {
        BigDecimal value = factor();
        while (pos < exp.length()) {
            char op = exp.charAt(pos);
            if (op != '*' && op != '/') {
                break;
            }
            pos++;
            // Division is rounded to 16 significant digits, so "1/3" gives 0.3333333333333333;
            // division by zero throws ArithmeticException.
            value = op == '*' ? value.multiply(factor()) : value.divide(factor(), MathContext.DECIMAL64);
        }
        return value;
    }

    private BigDecimal factor() {
        // Signs are prefixes read recursively, so "--2" is 2 and "-(1+2)" is -3.
        if (pos < exp.length() && exp.charAt(pos) == '-') {
            pos++;
            return factor().negate();
        }
        if (pos < exp.length() && exp.charAt(pos) == '+') {
            pos++;
            return factor();
        }
        if (pos < exp.length() && exp.charAt(pos) == '(') {
            pos++;
            BigDecimal value = sum();
            if (pos >= exp.length() || exp.charAt(pos) != ')') {
                throw new IllegalArgumentException("missing ) in " + exp);
            }
            pos++;
            return value;
        }
        int start = pos;
        // The scan only collects digits and dots; a run like "1.2.3" reaches the BigDecimal
        // constructor, whose NumberFormatException is also an IllegalArgumentException.
        while (pos < exp.length() && (Character.isDigit(exp.charAt(pos)) || exp.charAt(pos) == '.')) {
            pos++;
        }
        if (start == pos) {
            throw new IllegalArgumentException("number expected at " + start + " in " + exp);
        }
        return new BigDecimal(exp.substring(start, pos));
    }
}
