/*
 * Runs one random instance with 4 tiers and 5 stacks.
 */
package com.cytator.amir.container;

public class MainTest {
	public static void main(String[] args) {
		AmirHeuristic a = new AmirHeuristic(4,5);
		a.createInstance();
		a.run();
		
	}
}
