package com.cytator.jelmer.container.heuristic;

import java.util.Stack;

/**
 * Works like GreedyHeuristic but judges each stack by its lowest container rather than its top.
 */
public class HorizontalHeuristic extends ContainerHeuristic{


	public HorizontalHeuristic(int maximumHeight, boolean debug) {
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
			moves++;
			
			// Still something on top
			if (origStack.peek() != lowestNumber){
				Integer move = origStack.pop();
				boolean moved = false;				
				
				// Place in empty stack or stack where the lowest value in the stack is higher than the move item
				for(Stack<Integer> s: containerStack){
					if (s != origStack && (s.size() == 0 || (findLowestNumberInRow(s) > move && s.size() < maximumHeight ) ) ){						 
						s.add(move);
						moved = true;
						break;						
					}
				}
				
				// Empty stacks were already taken above, so only non-empty stacks with room reach
				// this point.
				if(!moved){
					// Just place anywhere, where the lowest value of the stack is highest					
					Stack<Integer> destStack = null;
					Integer highestNumber = Integer.MIN_VALUE;
					
					for(Stack<Integer> s: containerStack){
						if (s != origStack && (s.size() == 0 || (findLowestNumberInRow(s) > highestNumber && s.size() < maximumHeight ) ) ){
								 
							// The stack whose lowest item is highest wins. With minimums of 4 and
							// 9, the stack holding 9 is chosen.
							highestNumber = findLowestNumberInRow(s) ;						
							destStack = s;
							
						}
					}
					if (destStack != null){
						destStack.add(move);
					}
					else{
						System.err.println("No move cannot be made!");
						// Returning 0 stops runHeuristic without adding this call's moves.
						return 0;
					}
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
