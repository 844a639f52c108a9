package com.dalvodor.ayatpopuler.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CommonTest {

    @Test
    public void recitorIndexOutsideTheListHasNoIdentifier() {
        assertEquals("ar.saoodshuraym", Common.getRecitorIdentifier(9));
        assertEquals("", Common.getRecitorIdentifier(10));
    }
}
