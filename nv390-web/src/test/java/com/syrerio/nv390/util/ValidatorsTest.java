/*
 * Checks which sample values each validator accepts and which it rejects, with null for the two
 * leading arguments of validate.
 */
package com.syrerio.nv390.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The validators' rules, called as the pages call them. */
class ValidatorsTest {

    @Test
    void ipAddresses() {
        IPAddressValidator v = new IPAddressValidator();
        // Accepted: compressed IPv6, IPv4-mapped forms in either letter case, six groups followed
        // by a dotted quad, and an address with surrounding spaces.
        String[] good = {"9.42.1.255", "1:2:3:4:5:6:7:8", "fe80::1", "::", "::FFFF:10.1.2.3", "::ffff:10.1.2.3",
                         "1:2:3:4:5:abcd:10.1.2.3", " 10.0.0.1 "};
        // Rejected: an octet over 255, an empty octet, three octets, two "::", nine groups, a
        // five-digit group, a dotted quad that is not last, a prefix length, and a lone asterisk.
        String[] bad = {"9.42.1.256", "9.42..1", "1.2.3", "1::2::3", "1:2:3:4:5:6:7:8:9", "12345::", "::1.2.3.4:5",
                        "10.0.0.1/24", "*"};
        for (String s : good) {
            assertEquals(true, v.validate(null, null, s), s);
        }
        for (String s : bad) {
            assertEquals(false, v.validate(null, null, s), s);
        }
        // With the constructor argument true, "*" passes where the default validator rejects it.
        assertEquals(true, new IPAddressValidator(true).validate(null, null, "*"));
    }

    @Test
    void namesDomainsAndFormats() {
        DomainNameValidator domain = new DomainNameValidator();
        // Five characters pass; a leading digit, six characters or null give false.
        assertEquals(true, domain.validate("CNM01"));
        assertEquals(false, domain.validate("1CNM"));
        assertEquals(false, domain.validate("CNM012"));
        assertEquals(false, domain.validate(null));
        assertEquals(true, new ApplNameValidator().validate(null, null, "A#PPL$@1"));
        assertEquals(false, new ApplNameValidator().validate(null, null, "APPL-1"));
        assertEquals(true, new OperatorIdValidator().validate(null, null, "OPER1"));
        assertEquals(false, new OperatorIdValidator().validate(null, null, "OPER.1"));
        // A value of only spaces counts as empty.
        assertEquals(false, new ERequiredValidator().validate(null, null, "  "));
        // A leading space before the asterisk still passes.
        assertEquals(true, new FirstCharAsteriskValidator().validate(null, null, " *ALL"));
        assertEquals(false, new FirstCharAsteriskValidator().validate(null, null, "  "));
        // q is not a SimpleDateFormat pattern letter, so the pattern is refused.
        assertEquals(false, new SimpleDateFormatValidator().validate(null, null, "yyyy-MM-dd qq"));
        assertEquals(true, new SimpleDateFormatValidator().validate(null, null, "yyyy-MM-dd HH:mm"));
    }
}
