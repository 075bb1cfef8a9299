/*
 * Base for retrieval heuristics over a list of stacks of numbered containers, where index 0 of
 * each stack is the bottom. Callers add stacks with addRow. runHeuristic then calls the subclass's
 * move repeatedly, each call retrieving one container and reporting how many moves it took, until
 * move returns 0.
 */
package com.cytator.jelmer.container.heuristic;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public abstract class ContainerHeuristic {
	
	protected List<Stack<Integer>> containerStack;
	protected int maximumHeight;
	protected boolean debug;
	
	public ContainerHeuristic(int maximumHeight, boolean debug){
		containerStack = new ArrayList<Stack<Integer>>();
		this.maximumHeight = maximumHeight;
		this.debug = debug;
	}
	
	public void addRow(Stack<Integer> row){
		// Only the size at the moment of adding is checked; a stack that is too tall is reported
		// and left out.
		if (row.size() <= maximumHeight){
			containerStack.add(row);
		}
		else{
			System.err.println("The new row is too high! Cannot add!");
		}
	}
	
	public int runHeuristic(){	
		debug();	
		int n,totalMoves=0;
		boolean done = false;
		
		while(!done){
			n = move();
			if (n == 0){
				done = true;
			}
			else{
				totalMoves += n;
			}
		}
		
		if (debug)
			System.out.println("Total number of moves: " + totalMoves);
		
		return totalMoves;
	}
			
	protected abstract int move();			
		
	protected Integer findLowestNumberInRow(Stack<Integer> row){
		// An empty stack yields Integer.MAX_VALUE, which compares above every stored number.
		Integer lowestNumber = Integer.MAX_VALUE;
		for(int i=0;i<row.size();i++){
			if (row.get(i) < lowestNumber ){
				lowestNumber = row.get(i);
			}
		}
		return lowestNumber;
	}
	
	protected Integer findLowestNumberinStack(){
		Integer lowestNumber = Integer.MAX_VALUE;
		for(Stack<Integer> s: containerStack){
			for(int i=0;i<s.size();i++){
				if(s.get(i) < lowestNumber)
					lowestNumber = s.get(i);			
			}
		}
		return lowestNumber;
	}
	
	protected Stack<Integer> findStack(Integer n){
		for(Stack<Integer> s: containerStack){
			if(s.contains(n)){
				return s;	
			}
		}
		return null;
	}
	
	protected void debug(){		
		if (debug){
		StringBuilder sb = new StringBuilder();
		// Prints rows from maximumHeight-1 down to 0, each cell 5 characters wide, blank where a
		// stack is shorter.
		for(int i=maximumHeight-1;i>=0;i--){
			for(Stack<Integer> s: containerStack){
				if (i < s.size()){
					sb.append(String.format("|%3d|",s.get(i)));
				}								
				else{
					sb.append(String.format("|%3s|",""));					
				}		
			}
			sb.append("\n");
		}
		System.out.println(sb.toString());
		}
	}
}
