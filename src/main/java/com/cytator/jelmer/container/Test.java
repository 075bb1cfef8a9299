/*
 * Drives the horizontal heuristic by hand. Four runs build stacks directly and print each layout
 * step with debug on. A last run loads every file in the instances folder and compares the move
 * count stored in the file with the heuristic's own count. Stacks are given bottom-first, so the
 * last push of each is its top container.
 */
package com.cytator.jelmer.container;

import com.cytator.jelmer.container.heuristic.ContainerHeuristic;
import com.cytator.jelmer.container.heuristic.HorizontalHeuristic;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Stack;

public class Test {
    
    /**
     * Runs the five scenarios in a fixed order; each builds its own heuristic, so no state carries
     * over.
     */
    public static void main(String[] args) {
        test1();
        test2();
        test3();
        test4();
        test5();
    }
    
    
    /**
     * Three stacks of three under a height limit of 5. Container 1 lies under 9 and 7, so the
     * first retrieval relocates 7 and 9 before taking 1, which counts 3 moves.
     */
    private static void test1(){
        ContainerHeuristic p = new HorizontalHeuristic(5,true);    
        Stack<Integer> stack1 = new Stack<>();
        stack1.push(6);
        stack1.push(2);
        stack1.push(5);
        p.addRow(stack1);

        Stack<Integer> stack2 = new Stack<>();
        stack2.push(3);
        stack2.push(8);
        stack2.push(4);
        p.addRow(stack2);

        Stack<Integer> stack3 = new Stack<>();
        stack3.push(1);
        stack3.push(9);
        stack3.push(7);
        p.addRow(stack3);

        p.runHeuristic();
    }

    private static void test2(){
        // Random input
        int height = 6;
        int stacks = 5;

        // The stacks are registered while still empty and filled afterwards through the same
        // references, so addRow's height check sees a size of zero for each.
        ContainerHeuristic c = new HorizontalHeuristic(height,true);
        List<Integer> n = Arrays.asList(1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26);
        Collections.shuffle(n);
        List<Stack<Integer>> test = new ArrayList<>();
        Random randomGenerator = new Random();

        for(int i=0;i<stacks;i++){
            Stack<Integer> s = new Stack<>();
            test.add(s);
            c.addRow(s);
        }

        // Each of the 26 shuffled numbers lands on a uniformly random stack, so stack heights vary
        // from run to run.
        for(int i=0;i<n.size();i++){
            test.get(randomGenerator.nextInt(stacks)).push(n.get(i));
        }

        c.runHeuristic();
        
    }

    private static void test3(){
        // Eight stacks of three holding 1 to 24 under a limit of 5, leaving two free slots per
        // stack for relocations.
        ContainerHeuristic d = new HorizontalHeuristic(5,true);

        
        Stack<Integer> s1 = new Stack<>();

        s1.push(19);
        s1.push(18);
        s1.push(12);

        d.addRow(s1);

        Stack<Integer> s2 = new Stack<>();
        s2.push(24);
        s2.push(23);
        s2.push(10);

        d.addRow(s2);

        Stack<Integer> s3 = new Stack<>();
        s3.push(4);
        s3.push(21);
        s3.push(3);

        d.addRow(s3);

        Stack<Integer> s4 = new Stack<>();
        s4.push(8);
        s4.push(2);
        s4.push(14);

        d.addRow(s4);

        Stack<Integer> s5 = new Stack<>();
        s5.push(7);
        s5.push(16);
        s5.push(6);

        d.addRow(s5);

        Stack<Integer> s6 = new Stack<>();
        s6.push(17);
        s6.push(9);
        s6.push(13);

        d.addRow(s6);


        Stack<Integer> s7 = new Stack<>();
        s7.push(20);
        s7.push(15);
        s7.push(5);

        d.addRow(s7);

        Stack<Integer> s8 = new Stack<>();
        s8.push(1);
        s8.push(22);
        s8.push(11);

        d.addRow(s8);
        

        d.runHeuristic();
    }

    private static void test4(){
        // Five stacks of four holding 1 to 20 under a limit of 6.
        ContainerHeuristic e = new HorizontalHeuristic(6,true);        
        
        Stack<Integer> e1 = new Stack<>();

        e1.push(5);
        e1.push(9);
        e1.push(6);
        e1.push(8);

        e.addRow(e1);

        Stack<Integer> e2 = new Stack<>();
        e2.push(18);
        e2.push(11);
        e2.push(15);
        e2.push(7);

        e.addRow(e2);

        Stack<Integer> e3 = new Stack<>();
        e3.push(3);
        e3.push(4);
        e3.push(12);
        e3.push(17);

        e.addRow(e3);

        Stack<Integer> e4 = new Stack<>();
        e4.push(13);
        e4.push(20);
        e4.push(2);
        e4.push(19);

        e.addRow(e4);

        Stack<Integer> e5 = new Stack<>();
        e5.push(10);
        e5.push(16);
        e5.push(1);
        e5.push(14);

        e.addRow(e5);     

        e.runHeuristic();
    }

    private static void test5(){

        File folder = new File("instances");
        File[] listOfFiles = folder.listFiles(); 

        for (File file : listOfFiles) {
            ParseInputFile f = new ParseInputFile();
            Level l = f.readInputFile(file, false);   
            // An entry that holds no level, such as a subfolder, reads as null and is skipped.
            if (l == null) continue;
            
            // The file's tier count doubles as the height limit, and debug is off, so only the
            // summary line below is printed per file.
            ContainerHeuristic e = new HorizontalHeuristic(l.getTiers(),false);       

            
            // Only the starting layout (step 0) is turned into stacks; the later steps in the file
            // are not used here.
            ArrayList<Stack<Integer>> stack = l.createStack();
            
            for(Stack<Integer> s: stack){
                e.addRow(s);
               
            }
            
            int moves = e.runHeuristic();
            // Pads the file name to 25 characters so the two counts line up in columns.
            System.out.println(String.format("%-25s : Voss %3d, Heuristic %3d", file.getName(),l.getMovements(),moves));
        }
    }
}
