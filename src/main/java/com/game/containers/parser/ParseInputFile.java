/*
 * Parses a level solution text file into a Level that holds one board snapshot per movement. Lines
 * beginning "Stacks:", "Tiers:", "Movements:", "Deliveries:" or "Relocations:" set the header
 * counts. A line beginning with "-" opens the next snapshot and becomes its message, and each
 * other non-blank line fills one tier row, starting with the top tier. When debug is set, the
 * parsed level is printed to standard output.
 */
package com.game.containers.parser;

import com.badlogic.gdx.files.FileHandle;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

public class ParseInputFile {

    public Level readInputFile(FileHandle file, boolean debug) {
        Level level = null;
        if (file != null) {
            // Try-with-resources closes both readers when the block exits, including when an
            // exception is thrown.
            try (InputStreamReader inputReader = new InputStreamReader(file.read(), "UTF-8");
                    BufferedReader reader = new BufferedReader(inputReader)) {
                String currentLine;
                int stacks = 0, tiers = 0, movements = 0, deliveries = 0;
                int relocations = 0;
                int currentMovement = 0;
                int currentTier = 0;
                int currentStack = 0;
                while ((currentLine = reader.readLine()) != null) {
                    StringTokenizer tokenizer = new StringTokenizer(currentLine, " ");  
                    if (tokenizer.hasMoreTokens()){
                        String token = tokenizer.nextToken();
                        if ("Stacks:".equals(token)){
                            stacks = Integer.parseInt(tokenizer.nextToken());
                        }else if ("Tiers:".equals(token)){
                            tiers = Integer.parseInt(tokenizer.nextToken());
                        }else if ("Movements:".equals(token)){
                            movements = Integer.parseInt(tokenizer.nextToken());
                        }else if ("Deliveries:".equals(token)){
                            deliveries = Integer.parseInt(tokenizer.nextToken());
                        }else if ("Relocations:".equals(token)){
                            relocations = Integer.parseInt(tokenizer.nextToken());
                        }else if ("-".equals(token)){
                            // The Level is sized from the header values read so far, so every
                            // header line must come before the first "-" line; each later "-" line
                            // moves on to the next snapshot.
                            if (level == null){
                                level = new Level(stacks, tiers, movements, deliveries, relocations);
                            }else{
                                currentMovement += 1;
                            }
                            level.setMessage(currentMovement, currentLine);
                            // This reset makes the next row decrement into tier tiers-1; with 3
                            // tiers, the following rows fill tiers 2, 1 and 0.
                            currentTier = tiers;
                        }else{
                            currentTier -= 1;
                            currentStack = 0;
                            int value;
                            while(tokenizer.hasMoreTokens()){
                               // A non-numeric token leaves its cell at 0 but still advances the
                               // stack index, so "1 x 3" fills stacks 0 and 2.
                               try{
                                   value = Integer.parseInt(tokenizer.nextToken());
                                   level.setData(currentMovement, currentStack, currentTier, value);
                               } catch (NumberFormatException e) {
                                   // non-numeric entries are skipped
                               }
                                currentStack += 1;
                            }
                        }
                    }
                }
                if (level != null && debug){
                    System.out.println(level.toString());
                    System.out.println(level.print());
                }
            }
            catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (FileNotFoundException e){
                e.printStackTrace();
            } catch (IOException e) {
                // Only this general branch throws away a partly built Level; the two narrower
                // exceptions above keep whatever was already assigned.
                level = null;
                e.printStackTrace();
            }
        }
        return level;
    }
}
