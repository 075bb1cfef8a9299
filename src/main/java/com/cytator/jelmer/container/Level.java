/*
 * Holds one parsed instance: a grid of container numbers for every step from the starting layout
 * (step 0) through the last movement, plus one text message per step. The parser fills it cell by
 * cell with setData and setMessage. createStack turns step 0 into stacks a heuristic can run on,
 * and print dumps every step.
 */
package com.cytator.jelmer.container;

import java.util.ArrayList;
import java.util.Stack;

public class Level{

	/** The level. */
	private int levelNr;
	
	/** The number of stacks. */
	private final int stacks;
	
	/** The number of tiers. */
	private final int tiers;
	
	/** The number of movements. */
	private final int movements;
	
	/** The number of deliveries. */
	private final int deliveries;
	
	/** The number of relocations. */
	private final int relocations;
	
	/** The movement data. */
	private int[][][] data;
	
	/** The messages at each step. */
	private String[] messages;
	
	public Level(int stacks, int tiers, int movements, int deliveries, int relocations){
		
		this.stacks = stacks;
		this.tiers = tiers;
		this.movements = movements;
		this.deliveries = deliveries;
		this.relocations = relocations;
		
		// One extra step slot holds the starting layout, so movement indices run 0..movements;
		// with 3 movements there are 4 grids.
		data = new int[movements+1][stacks][tiers];
		messages = new String[movements+1];
	}
	
	public int getStacks() {
		return stacks;
	}

	public int getTiers() {
		return tiers;
	}

	public int getMovements() {
		return movements;
	}

	public int getDeliveries() {
		return deliveries;
	}

	public int getRelocations() {
		return relocations;
	}
	
	public void setData(int movement, int stack, int tier, int value){		
		data[movement][stack][tier] = value;
	}
	
	public int[][][] getData(){
		return data;
	}
	
	public int getData(int movement, int stack, int tier){
		return data[movement][stack][tier];
	}
	
	@Override
	public String toString(){
		return "Level " + levelNr+ ", stacks: "+stacks+", tiers: "+tiers+", movements: "+movements+", deliveries: "+deliveries+", relocations: "+relocations;
	}
	
	public String print(){
		StringBuilder s = new StringBuilder();
		s.append(toString());
		s.append("\n");
		
		for(int i=0;i<=movements;i++){
			s.append("-------------------------------------------------------------------------\n");
			s.append(messages[i]+"\n\n");
			// Tiers run from highest down to 0 so the printout reads top-down like a real pile,
			// with stacks as columns.
			for(int l=tiers-1;l>=0;l--){
				for(int j=0;j<stacks;j++){
					s.append(data[i][j][l] + " ");				
				}
				s.append("\n");
			}
		}
		
		return s.toString();
	}

	public String[] getMessages() {
		return messages;
	}
	
	public void setMessage(int index, String message){
		messages[index] = message;
	}
	
	public ArrayList<Stack<Integer>> createStack(){
		ArrayList<Stack<Integer>> s = new ArrayList<Stack<Integer>>();
		
		// Only step 0 is used. Tier 0 is pushed first, so it ends at the bottom and the highest
		// filled tier is on top; cells holding 0 count as empty and are skipped, so tiers [4,7,0]
		// give a stack with 7 on top of 4.
		for (int i=0;i<data[0].length;i++){
			Stack<Integer> n = new Stack<Integer>();
			for(int j=0;j<data[0][i].length;j++){
				if (data[0][i][j] != 0){
					n.add(data[0][i][j]);
				}
			}
			s.add(n);
		}
		
		return s;
	}
}
