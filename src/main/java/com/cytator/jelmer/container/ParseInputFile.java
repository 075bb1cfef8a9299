/*
 * Reads an instance text file line by line into a Level. Header lines such as "Stacks: 4" set the
 * sizes, and they must come before the first "-" line, because that line builds the Level from the
 * values read so far. Each "-" line opens the next step, and its whole text becomes that step's
 * message. The grid lines after it fill that step from the top tier down.
 */
package com.cytator.jelmer.container;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

public class ParseInputFile {
	public Level readInputFile(File f, boolean debug){

		Level l = null;

		if (f != null){
			try (FileReader reader = new FileReader(f); BufferedReader br = new BufferedReader(reader)) {

				int stacks = 0, tiers = 0, movements = 0, deliveries = 0, relocations = 0, currentMovement = 0, currentTier = 0, currentStack = 0;

				String currentLine;
				while((currentLine = br.readLine()) != null){				
					StringTokenizer s1 = new StringTokenizer(currentLine," ");

					if(s1.hasMoreTokens()){
						String s = s1.nextToken();

						// Read the configuration data
						if (s.equals("Stacks:")){
							stacks = Integer.parseInt(s1.nextToken());
							continue;
						}
						else if(s.equals("Tiers:")){
							tiers = Integer.parseInt(s1.nextToken());
							continue;
						}
						else if(s.equals("Movements:")){
							movements = Integer.parseInt(s1.nextToken());
							continue;
						}
						else if(s.equals("Deliveries:")){
							deliveries = Integer.parseInt(s1.nextToken());
							continue;
						}
						else if(s.equals("Relocations:")){
							relocations = Integer.parseInt(s1.nextToken());
							continue;
						}

						// When '-' new step
						if (s.equals("-")){

							// First iteration
							if (l == null){
								l = new Level(stacks,tiers,movements,deliveries,relocations);
							}
							else{
								currentMovement++;
							}						

							l.setMessage(currentMovement, currentLine);
							// Starts one above the top tier because each grid line decrements
							// first: with 3 tiers, the next lines go to tiers 2, 1 and 0.
							currentTier = tiers;
							continue;
						}						

						currentTier--;
						currentStack = 0;

						// Tokens left after the one taken above go to stacks 0, 1, 2 and so on, in
						// order. A token that is not a number still takes up its stack position,
						// leaving that cell unchanged.
						while( s1.hasMoreTokens() ){	

							try{
								int value = Integer.parseInt(s1.nextToken());
								l.setData(currentMovement,currentStack,currentTier,value);						
							}
							catch(NumberFormatException e){
								// Skip tokens that are not numbers
							}

							currentStack++;
						}
					}
				}		

				if (l != null && debug){
					System.out.println(l.toString());
					System.out.println(l.print());
				}

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				// A read error in this branch discards the partly built level, so the caller gets
				// null.
				l = null;
				e.printStackTrace();
			}		
		}		
		
		return l;
	}	
}
