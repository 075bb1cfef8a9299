/*
 * Retrieves containers in ascending order. Each blocker goes to the last other stack found that is
 * empty, or not full with a top above the best so far, an empty stack counting as 0.
 */
package com.cytator.jelmer.container.heuristic;

import java.util.Stack;

public class GreedyHeuristic extends ContainerHeuristic {

	public GreedyHeuristic(int maximumHeight, boolean debug) {
		super(maximumHeight, debug);
	}

	@Override
	protected int move(){
		int moves = 0;
		
		Integer lowestNumber = findLowestNumberinStack();
		Stack<Integer> origStack = findStack(lowestNumber);
		
		if (origStack == null){
			return 0;
		}
		
		boolean done = false;
		
		while(!done){	
			// Counts every relocation plus the final retrieval: if the lowest number has two
			// containers above it, move returns 3.
			moves++;
			
			// Still something on top
			if (origStack.peek() != lowestNumber){
				Integer move = origStack.pop();
				Stack<Integer> destStack = null;
				Integer highestNumber = Integer.MIN_VALUE;
				
				for(Stack<Integer> s: containerStack){
					if (s != origStack && (s.size() == 0 || (s.peek() > highestNumber && s.size() < maximumHeight ) ) ){
							 
						highestNumber = s.size() != 0 ? s.peek() : 0 ;						
						destStack = s;
						
					}
				}
				if (destStack != null){
					destStack.add(move);
				}
				else{
					System.err.println("No move cannot be made!");
					// Returning 0 here also makes runHeuristic stop, as if no containers were
					// left.
					return 0;
				}
			}
			// Nothing's on top anymore
			else{				
				origStack.pop();				
				done = true;
			}
			
			debug();
		}
		
		return moves;
	}	
}
