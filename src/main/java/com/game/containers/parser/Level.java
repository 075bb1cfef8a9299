package com.game.containers.parser;

/**
 * Class that presents the layout of a game level. It is an extraction of a
 * solution data file.
 * 
 * @param stacks
 *            The number of stacks horizontally
 * @param tiers
 *            The number of tiers vertically
 * @param movements
 *            The movements performed
 * @param deliveries
 *            The the number of deliveries
 * @param relocations
 *            The the number of relocations
 * @param data
 *            The data starting from the ground level till above the stack, row
 *            by row
 * @param messages
 *            The messages specifying what has been done
 * 
 */
public class Level {
	private int levelNr;
	private final int stacks;
	private final int tiers;
	private final int movements;
	private final int deliveries;
	private final int relocations;
	
	private int[][][] data;
	private String[] messages;

	public Level(int stacks, int tiers, int movements, int deliveries, int relocations) {
		super();
		this.stacks = stacks;
		this.tiers = tiers;
		this.movements = movements;
		this.deliveries = deliveries;
		this.relocations = relocations;

		// One stacks-by-tiers snapshot for the starting layout plus one per movement. With
		// movements = 3 this holds 4 snapshots, indexed [movement][stack][tier].
		data = new int[movements + 1][stacks][tiers];
		// Same length as data, so messages[i] describes snapshot i.
		messages = new String[movements + 1];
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

	public void setData(int movement, int stack, int tier, int value) {
		// movement must be within 0..movements, stack within 0..stacks-1 and tier within
		// 0..tiers-1, or the array access throws.
		data[movement][stack][tier] = value;
	}

	/**
	 * Returns the live array, so writes through it change this level.
	 */
	public int[][][] getData() {
		return data;
	}

	public int getData(int movement, int stack, int tier) {
		return data[movement][stack][tier];
	}

	@Override
	public String toString() {
		return "Level " + levelNr + ", stacks: " + stacks + ", tiers: " + tiers + ", movements: " + movements
				+ ", deliveries: " + deliveries + ", relocations: " + relocations;
	}
	
	public String print(){
		StringBuilder s = new StringBuilder();
		s.append(toString());
		s.append("\n");
		// Inclusive bound, so the starting snapshot and every movement are printed.
		for(int i = 0; i <= movements; i++){
			s.append("-------------------------------------------------------------------------\n");
			s.append(messages[i]+"\n\n");
			// The highest tier prints first and tier 0 last, so each block reads top down with the
			// ground row at the bottom.
			for(int l = tiers-1; l >= 0; l--){
				for(int j = 0; j < stacks; j++){
					s.append(data[i][j][l]+" ");
				}
				s.append("\n");
			}
		}
		return s.toString();
	}

	public String[] getMessages() {
		return messages;
	}

	public void setMessage(int index, String message) {
		this.messages[index] = message;
	}
}
