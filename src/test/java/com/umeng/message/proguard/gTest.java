/*
 * Three tests build g through the static g.a from maps with Integer keys. Keys 1 to 3 must give a
 * g.a, keys 5, 100 and 1000 must give a g.b, and keys 0 and 1 must throw IllegalArgumentException.
 * Map.of has no set iteration order, so the ascending key order expected from a() cannot come from
 * the input.
 */
package com.umeng.message.proguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class gTest {

	@Test
	public void denseMapAnswersInKeyOrder() {
		g<String> dense = g.a(Map.of(3, "c", 1, "a", 2, "b"));
		assertTrue(dense instanceof g.a);
		assertEquals("b", dense.a(2));
		assertTrue(dense.b(3));
		assertFalse(dense.b(4));
		assertNull(dense.a(9));
		assertEquals(Arrays.asList("a", "b", "c"), dense.a());
	}

	@Test
	public void sparseMapAnswersInKeyOrder() {
		g<String> sparse = g.a(Map.of(1000, "y", 100, "x", 5, "z"));
		assertTrue(sparse instanceof g.b);
		assertEquals("x", sparse.a(100));
		assertFalse(sparse.b(6));
		assertEquals(Arrays.asList("z", "x", "y"), sparse.a());
	}

	@Test(expected = IllegalArgumentException.class)
	public void denseMapRefusesKeyZero() {
		g.a(Map.of(0, "zero", 1, "one"));
	}
}
