/*
 * Checks ValidatorString's rules on pairs of accepted and refused samples.
 */
package com.norvevia.sellauction.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The input rules the login, registration and real-name forms rest on. */
public class ValidatorStringTest {

    @Test
    public void phoneAndIdCardRules() {
        assertTrue(ValidatorString.isMobile("13800000001"));
        // A second digit of 2 is refused, as is a number of only ten digits.
        assertFalse(ValidatorString.isMobile("12800000001"));
        assertFalse(ValidatorString.isMobile("1380000000"));
        // A lowercase x is accepted as the last ID character; a final 1 instead is refused.
        assertTrue(ValidatorString.isCardId("11010519491231002x"));
        assertFalse(ValidatorString.isCardId("110105194912310021"));
        assertFalse(ValidatorString.isCardId("110105194902300020"));
    }

    @Test
    public void bankCardPasswordAndEmailRules() {
        // Spaces inside the card number are accepted.
        assertTrue(ValidatorString.matchLuhn("6222 0000 0000 0000 4"));
        assertFalse(ValidatorString.matchLuhn("6222000000000006"));
        assertTrue(ValidatorString.isPassword8("abc12345"));
        // Eight letters without a digit are refused, and so is a space.
        assertFalse(ValidatorString.isPassword8("abcdefgh"));
        assertFalse(ValidatorString.isPassword8("abc 12345"));
        assertTrue(ValidatorString.isEmail("user@sample-app.example"));
        // A host with no dot is refused.
        assertFalse(ValidatorString.isEmail("user@localhost"));
    }
}
