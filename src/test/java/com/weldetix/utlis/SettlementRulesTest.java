/*
 * Checks the fee-balance formula evaluator and the request parameters the settlement posts.
 * Formulas are evaluated over a name-to-amount map, and the results are compared with compareTo,
 * so a scale difference such as 103.6 against 103.60 still passes.
 */
package com.weldetix.utlis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The rules the settlement rests on: the balance formula and the posted parameters. */
public class SettlementRulesTest {

    /**
     * The fixed fees include a zero and a negative amount, so the formulas below must carry signs
     * through.
     */
    private static Map<String, BigDecimal> fees() {
        Map<String, BigDecimal> m = new LinkedHashMap<>();
        m.put("GSF", new BigDecimal("240"));
        m.put("WXCL", new BigDecimal("150.5"));
        m.put("XSCL", new BigDecimal("0"));
        m.put("FJF", new BigDecimal("-20"));
        return m;
    }

    @Test
    public void theBalanceFormulaAddsTheFeeGroups() {
        assertEquals(0, new BigDecimal("370.5").compareTo(BalanceCountUtlis.cal(fees(), "GSF+WXCL+XSCL+FJF")));
    }

    /**
     * Traced: 150.5-(-20) gives 170.5, times 0.8 gives 136.4, and 240 less that leaves 103.6.
     */
    @Test
    public void theBalanceFormulaKeepsBracketsAndProducts() {
        assertEquals(0, new BigDecimal("103.6").compareTo(BalanceCountUtlis.cal(fees(), "GSF-(WXCL-FJF)*0.8")));
    }

    /**
     * GLF is not a key of fees(), and cal then returns null rather than a partial sum.
     */
    @Test
    public void aFormulaNamingAnUnknownFeeGivesNoAmount() {
        assertNull(BalanceCountUtlis.cal(fees(), "GSF+GLF"));
    }

    @Test
    public void settlementSendsTheInvoiceNumber() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Settlement_FareBalance");
        params.put("INVOICE_NO", "FP0001");
        params.put("INVOICE_TYPE", "1");
        // A HashMap gives the pairs in no fixed order, so the test checks for membership, not
        // position.
        java.util.List<String> pairs = java.util.Arrays.asList(ParamsBuilder.build(params).split("&"));
        assertTrue(pairs.toString(), pairs.contains("INVOICE_NO=FP0001"));
        assertTrue(pairs.toString(), pairs.contains("INVOICE_TYPE=1"));
    }
}
