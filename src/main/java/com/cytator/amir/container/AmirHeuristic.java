/*
 * Simulates taking containers 1 to N out of a yard of R stacks, in number order, and counts the
 * moves this takes. Each stack is T containers high and has two spare tiers on top. Call
 * createInstance before run, so that State holds a random layout to work on. For each stack, run
 * keeps a count of empty slots and the smallest container number in it, and updates both after
 * every move. Lookups and rescans go through HorizHeu's static helpers, whose code matches the
 * instance helpers here.
 */
package com.cytator.amir.container;

import java.util.Random;

public class AmirHeuristic {

	/**
	 * The fields i, j and k are loop counters that run and createInstance share. State is indexed
	 * [tier][stack], with tier 0 at the bottom, and TT is the full height including both spare
	 * tiers.
	 */
	int i, j, k, R, N, L, T, TT;
	int[][] State;
	int [] Containers;

	/**
	 * With Height 4 and Width 5, N is 20 and State is 6 tiers by 5 stacks.
	 */
	public AmirHeuristic (int Height, int Width){
		this.T = Height;
		this.R = Width;
		N = R * T;
		TT = T + 2;
		L = R * TT;
		State = new int[T + 2][R];
		Containers = new int[N];
	}

	public void run (){
		int[] NoEmptyLoc = new int[R];
		int[] FirsLeaving = new int[R];

		// Assign the number of empty location and the the first container that
		// is supposed to leave yard for each stack
		for (i = 0; i < R; i++) {
			NoEmptyLoc[i] = 2;
			FirsLeaving[i] = findFirstCont(State, i, N, TT);
		}
		print(State);

		int Movements = 0, Rehandles = 0, index[], ContRow, ContTier, RelocCont =0;
		for (i = 1; i < N + 1; i++) {
			index = HorizHeu.arrSearch(State, i, R, TT);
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
				FirsLeaving[ContRow] = HorizHeu.findFirstCont(State, ContRow, N, TT);
				System.out.println("if container is in the last tier ");
				print(State);
			} else {
				// check the container above to see if it is equal to zero
				if (State[ContTier + 1][ContRow] == 0) {
					Movements++;
					State[ContTier][ContRow] = 0;
					NoEmptyLoc[ContRow]++;
					FirsLeaving[ContRow] = HorizHeu.findFirstCont(State, ContRow, N, TT);
					System.out.println("if the container is on top");
					print(State);
				}
				else{
					// Works down from the top so each blocking container is moved while it is
					// topmost. A target under two containers costs 3 movements and 2 rehandles.
					for (j = TT - 1; j > ContTier; j--) {

						if (State[j][ContRow] != 0) {
							Movements++;
							Rehandles++;
							RelocCont = State[j][ContRow];
							int temp = 0;
							// First choice is the lowest-indexed other stack that has room and
							// whose earliest leaver is no earlier than the moved container. Free
							// slots sit above the filled ones, so TT minus the free count is the
							// lowest free tier: with TT 6 and 2 free, that is tier 4.
							for (k = 0; k < R; k++)
								if (k != ContRow && FirsLeaving[k] >= RelocCont
										&& NoEmptyLoc[k] > 0) {
									// Based on the first container leaving then
									// relocate the above container of the
									// interested container
									State[TT - NoEmptyLoc[k]][k] = RelocCont;
									NoEmptyLoc[k]--;
									FirsLeaving[k] = HorizHeu.findFirstCont(State, k, N, TT);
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
								// Fallback is the other stack with room whose earliest leaver is
								// latest. Because of >=, later stacks win ties, and an empty stack
								// scores N+1.
								for (k = 0; k < R; k++)
									if (k != ContRow && FirsLeaving[k] >= temp
											&& NoEmptyLoc[k] > 0) {
										temp = FirsLeaving[k];
										SelectRow = k;
									}

								State[TT - NoEmptyLoc[SelectRow]][SelectRow] = RelocCont;
								NoEmptyLoc[SelectRow]--;
								FirsLeaving[SelectRow] = HorizHeu.findFirstCont(State, SelectRow, N, TT);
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
					FirsLeaving[ContRow] = HorizHeu.findFirstCont(State, ContRow, N, TT);
					System.out.println("Contianer is retrieved with rehandlings");

					print(State);
				}
			}
		}
		System.out.println("the number of movements is = " + Movements +" " +Rehandles);

	}
	/**
	 * Shuffles 1..N with a Fisher-Yates pass that uses an unseeded Random, then loads the numbers
	 * stack by stack from the bottom up.
	 */
	public void createInstance (){

		// Containers in the yard and its instance 
		for (i = 0; i < N; i++) {
			Containers[i] =  (i + 1);
		}
		Random rg = new Random();
		for (i = N - 1; i > 0; i--) {
			int r = rg.nextInt(i+1);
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
		for (i = 0; i < R; i++) {
			for (j = 0; j < T; j++) {
				State[j][i] = Containers[temp];
				temp++;
			}
			for (j = T; j < T + 2; j++)
				State[j][i] = 0;
		}

	}

	/**
	 * Returns {tier, stack} for c. The break ends only the inner loop, and a value that is not
	 * found gives {0, 0}.
	 */
	public int[] arrSearch( int[][] a, int c ,int R, int TT){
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

	public void print(int[][] a) {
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
	 * Returns the smallest nonzero number in the stack, or N+1 if the stack is empty: for 7, 3 and
	 * 12 it returns 3.
	 */
	public int findFirstCont(int[][] a, int row, int N, int TT) {
		int tempLeave = N + 1, FirsLeaving = N + 1;
		for (int j = 0; j < TT; j++)
			if (a[j][row] <= tempLeave && a[j][row] != 0) {
				FirsLeaving = a[j][row];
				tempLeave = a[j][row];
			}
		return FirsLeaving;
	}

}
