package com.cytator.amir.container;

import java.util.Random;

/**
 * Runs the retrieval heuristic on a yard of 5 stacks of 4 tiers. Containers are numbered 1 to 20
 * and leave in that order.
 */
public class HorizHeu {

	public static void main(String[] args) {
		System.out.println("this is the code for the horizontal heuristic");

		int T = 4; //No of tiers
		int R = 5; //No rows
		int N = R * T; //No Containers
		int TT = T + 2; 

		// Indexed [tier][stack], with tier 0 at the bottom. The top two tiers start empty and take
		// relocated containers.
		int[][] State = new int[T + 2][R];
		int [] Containers = new int[N];
		int i, j, k;

		// Containers in the yard and its instance 
		for (i = 0; i < N; i++) {
			Containers[i] =  (i + 1);
		}
		// Fixed seed, so every run shuffles the same layout and prints the same counts.
		Random rg = new Random(10); 
		for (i = N - 1; i > 0; i--) {
			int r = rg.nextInt(i + 1);
			int tmp = Containers[r];
			Containers[r] = Containers[i];
			Containers[i] = tmp;
		}
		for (i = 0; i < N; i++) {
			System.out.print(Containers[i] + " ");
		}
		System.out.println();

		// Assign each container in the instances into a accessible stack
		int temp = 0;
		// Fills stack by stack. With T = 4, stack 0 gets Containers[0..3] at tiers 0 to 3 and
		// stack 1 gets Containers[4..7].
		for (i = 0; i < R; i++) {
			for (j = 0; j < T; j++) {
				State[j][i] = Containers[temp];
				temp++;
			}
			for (j = T; j < T + 2; j++)
				State[j][i] = 0;
		}
		int[] NoEmptyLoc = new int[R];
		int[] FirsLeaving = new int[R];
		
		// Assign the number of empty location and the the first container that 
		// is supposed to leave yard for each stack
		for (i = 0; i < R; i++) {
			// Every stack starts with T containers and two free slots.
			NoEmptyLoc[i] = 2;
			FirsLeaving[i] = findFirstCont(State, i, N, TT);
		}
		
		print(State);
		int Movements = 0, Rehandles = 0, index[], ContRow, ContTier, RelocCont =0;
		for (i = 1; i < N + 1; i++) {
			
			index = arrSearch(State, i, R, TT);
			ContRow = index[1];
			ContTier = index[0];
			System.out.println("i= " + i + " ContRow= " + ContRow
					+ " ContTier= " + ContTier);
			
			// check the tier that container is located on
			if (ContTier == TT - 1) {
				// if the container is on top tier, then simply remove it
				Movements++;
				State[ContTier][ContRow] = 0;
				NoEmptyLoc[ContRow]++;
				FirsLeaving[ContRow] = findFirstCont(State, ContRow, N, TT);
				System.out.println("if container is in the last tier ");
				print(State);
			} else {
				// check the container above to see if it is equal to zero
				if (State[ContTier + 1][ContRow] == 0) {
					Movements++;
					State[ContTier][ContRow] = 0;
					NoEmptyLoc[ContRow]++;
					FirsLeaving[ContRow] = findFirstCont(State, ContRow, N, TT);
					System.out.println("if the container is on top");
					print(State);
				}
				else{
					// Blockers are moved from the top down, so each one is on top when it is
					// moved.
					for (j = TT - 1; j > ContTier; j--) {

						if (State[j][ContRow] != 0) {
							Movements++;
							Rehandles++;
							RelocCont = State[j][ContRow];
							temp = 0;
							// First fit is the lowest-index other stack with room whose earliest
							// leaving container is not before RelocCont.
							for (k = 0; k < R; k++)
								if (k != ContRow && FirsLeaving[k] >= RelocCont
										&& NoEmptyLoc[k] > 0) {
									// Based on the first container leaving then
									// relocate the above container of the
									// interested container
									State[TT - NoEmptyLoc[k]][k] = RelocCont;
									NoEmptyLoc[k]--;
									FirsLeaving[k] = findFirstCont(State, k, N, TT);
									State[j][ContRow] = 0;
									NoEmptyLoc[ContRow]++;
									temp = 1;
									System.out.println("if container "+ RelocCont+" is located in a pile WITHOUt reshuffling");
									print(State);
									break;
								}

							if (temp == 0) {
								int SelectRow = 0;
								temp = 0;
								// Fallback takes the stack whose earliest leaving container leaves
								// last. Ties go to the higher index.
								for (k = 0; k < R; k++)
									if (k != ContRow && FirsLeaving[k] >= temp
											&& NoEmptyLoc[k] > 0) {
										temp = FirsLeaving[k];
										SelectRow = k;
									}

								// The next free slot is TT - NoEmptyLoc. With TT = 6 and 2 free,
								// that is tier 4.
								State[TT - NoEmptyLoc[SelectRow]][SelectRow] = RelocCont;
								NoEmptyLoc[SelectRow]--;
								FirsLeaving[SelectRow] = findFirstCont(State, SelectRow, N, TT);
								State[j][ContRow] = 0;
								NoEmptyLoc[ContRow]++;
								System.out.println("if a"+ "contianer "+ RelocCont +" is allocated in a pile WITH reshuffling");
								print(State);
							}
						}
					} //ending of for loop
					
					Movements++;
					State[ContTier][ContRow] = 0;
					NoEmptyLoc[ContRow]++;
					FirsLeaving[ContRow] = findFirstCont(State, ContRow, N, TT);
					System.out.println("Contianer is retrieved with rehandlings");
					print(State);
				}
			}
		}
		System.out.println("the number of movements is = " + Movements + " rehandles is: " + Rehandles);

	}
	/**
	 * Returns {tier, stack} of c, or {0, 0} if it is absent.
	 */
	public static int[] arrSearch( int[][] a, int c ,int R, int TT){
		int b[] = new int[2];
		for (int j = 0; j < R ; j++) {
			for (int i = 0; i < TT; i++) {
				if (a[i][j] == c) {
					b[0] = i;
					b[1] = j;
					break;
				}
			}
		}
		return b;
	}

	/**
	 * Prints the top tier first, so each column reads as a stack.
	 */
	public static void print(int[][] a) {
		System.out.println("This is the stack");
		for (int i = a.length - 1 ; i >= 0 ; i--) {
			for (int j = 0; j < a[i].length; j++) {
				System.out.print(a[i][j] + "\t");
			}
			System.out.println();
		}
		System.out.println();
	}
	/**
	 * Smallest nonzero number in the stack, or N + 1 if the stack is empty.
	 */
	public static int findFirstCont(int[][] a, int row, int N, int TT) {
		int tempLeave = N + 1, FirsLeaving = N + 1;
		for (int j = 0; j < TT; j++)
			if (a[j][row] <= tempLeave && a[j][row] != 0) {
				FirsLeaving = a[j][row];
				tempLeave = a[j][row];
			}
		return FirsLeaving;
	}

}
