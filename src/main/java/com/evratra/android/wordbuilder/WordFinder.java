/*
 * Finds the dictionary words a board can spell by querying a SQLite word database. The constructor
 * stores the board, builds the adjacency table, opens the dictionary and gives every board letter
 * a count of one. buildPrefixList must run next, because it fills the pair list and the duplicate
 * counts that queryWords writes into its SQL. queryWords closes the dictionary, so a finder
 * answers one search; the results go to rawWords in the stored q spelling and to displayWords,
 * sorted and with q written as qu.
 */
package com.evratra.android.wordbuilder;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

public class WordFinder{
	
	public char[] board = null;
	

	/**
	 * A quoted, comma-separated SQL list of two-letter pairs, filled by buildPrefixList.
	 */
	String prefixList = "";
	Stack stack = null;
	/**
	 * Maps each lowercase board letter to the number of times a word may use it.
	 */
	Map letterCounts = new HashMap();
	ArrayList rawWords = null;
	ArrayList displayWords = null;
	ArrayList extraWords = null;
	private int cellCount = 0;
	private boolean[] visited = null;
	private StringBuilder builder = null;
	private boolean[][] adjacency = null;
	public String[][] grid = null;
	private Context context = null;
	private SQLiteDatabase dictDb = null;
	private SQLiteDatabase dictDb2 = null;
	private SQLiteDatabase wordDb = null;
	WordList wordList = null;

	public int wordCount = 0;

	public WordFinder(int size,String[][] gridValues,String boardString,Context context){
		
	adjacency = BoardAdjacency.adjacencyTable(size);
	this.context = context;
	

	dictDb = this.context.openOrCreateDatabase("dictionarywithwordquality.db",Context.MODE_PRIVATE,null);
	wordDb = this.context.openOrCreateDatabase("prefixwords.db",Context.MODE_PRIVATE,null);
	wordDb.execSQL("create table if not exists prefixes(prefix varchar2,origin varchar2(10),adjacent varchar2(10))");
	// The prefix table is created if missing and emptied on every construction; nothing else
	// reads it, so the database is closed here.
	wordDb.delete("prefixes", null, null);
	wordDb.close();
	// cellCount, builder and visited are all sized by size*size, the number of board cells.
	cellCount = size*size;
	builder = new StringBuilder(cellCount);
	visited = new boolean[cellCount];
	grid = gridValues;
	board = boardString.toCharArray();
	

	
	
	// Must run after board is set, because it reads every board character.
	countLetters();
	
	rawWords = new ArrayList();
	displayWords = new ArrayList();
	extraWords = new ArrayList();
	stack = new Stack();
    
		
		}
	
	
	public void countLetters()
	{
	    
	  for(int i =0;i < board.length;i++)
	  {
	     // Every letter starts with one allowed use; buildPrefixList raises the count for letters
	     // that repeat.
	     letterCounts.put(Character.toLowerCase(board[i]),1);

	   }
   
	}
	
	// Collects every ordered letter pair of the board as a quoted SQL list and counts duplicate letters.
	public void buildPrefixList()
	{
	   int countForDuplicate = 1;
	   
	    // Only the first eight board characters are paired, so the board must hold at least eight.
	    for(int i=0;i<8;i++)
	    {
	        for(int j=0;j<8;j++)
	        {
	           if(i!=j)
	           {
	                // The match is case-sensitive; with e at two of the first eight positions,
	                // each pass for an e ends with countForDuplicate at 2, which is stored for e.
	                if(board[i]==board[j])
	                {
	                    countForDuplicate++;
	                }
				        
	                    // A Q-then-U pair shrinks to the single letter Q before it is lowercased.
	                    String prefix = (""+board[i]+board[j]).replaceAll("QU","Q").replaceAll("qu","q");
	                    prefixList+="'"+prefix.toLowerCase()+"'";
	            }   
	        }
	        
	        letterCounts.put(Character.toLowerCase(board[i]),countForDuplicate);
	        
	        countForDuplicate=1;            
	    }
	
	    // Pairs were appended back to back, as 'ab''ba', so each doubled quote becomes a
	    // separator, giving 'ab','ba'.
	    prefixList = prefixList.replaceAll("''","','");
	       
	}
	
	public void queryWords()
	{
	   String duplicateCriteria="";
	  
	   Iterator keys  = letterCounts.keySet().iterator();
	   while(keys.hasNext())
	   {
	       char keyChar = Character.toLowerCase(((Character)keys.next()).charValue());
	       int keyCount = (Integer)letterCounts.get(keyChar);
	       // LENGTH minus the length with the letter removed counts that letter's uses; for tee
	       // and e that is 3-1=2, which fails when e may be used once.
	       duplicateCriteria+=" AND (LENGTH(word)-LENGTH(REPLACE(word,'"+keyChar+"',''))) <= "+keyCount;
	   }
	   
	   // Each board letter picks the table dict plus that letter, so only words whose first letter
	   // is on the board are searched.
	   for(Iterator keySet = letterCounts.keySet().iterator();keySet.hasNext();)
	   {
	       
	       // For a three-letter word such as tea, te and ea must both be in the pair list; the
	       // CASE tests for lengths 4 to 8 fall to '1', which SQLite treats as true.
	       char letter = (Character.toLowerCase(((Character)keySet.next()).charValue()));
		   // Words of at most 8 letters whose consecutive letter pairs all occur on the board.
		   Cursor cursor = dictDb.rawQuery("SELECT word"+ 
			                        " FROM dict"+letter+" WHERE"+
			                       "\tSUBSTR( word, 1, 2 ) IN ("+prefixList+") "+
			                       "AND \tSUBSTR( word, 2, 2 ) IN ("+prefixList+") "+
			                       "AND CASE WHEN LENGTH(word)>=4"+ 
			                       " THEN SUBSTR(word,3,2) "+
			                       "IN ("+prefixList+") ELSE '1' END "+
			                       "AND CASE WHEN LENGTH(word)>=5 "+ 
			                       "THEN SUBSTR(word,4,2) IN ("+prefixList+") ELSE '1' END "+
			                       "AND CASE WHEN LENGTH(word)>=6 "+ 
			                       "THEN SUBSTR(word,5,2) "+
			                       "IN ("+prefixList+") ELSE '1' END "+
			                       "AND CASE WHEN LENGTH(word)>=7 "+ 
			                       "THEN SUBSTR(word,6,2) IN ("+prefixList+") ELSE '1' END "+ 
			                       "AND CASE WHEN LENGTH(word)>=8 "+ 
			                       "THEN SUBSTR(word,7,2) "+
			                       "IN ("+prefixList+") ELSE '1' END AND LENGTH(word) <=8 "+
			                       duplicateCriteria,null);
		   
	          if(cursor!=null && cursor.getCount()>0)
	          {
	             while(cursor.moveToNext())
	             {
	                 // rawWords keeps the stored q spelling; displayWords gets qu instead and is
	                 // re-sorted after each add, so it stays alphabetical.
	                 rawWords.add(cursor.getString(0));                              
	                 displayWords.add(cursor.getString(0).replaceAll("q","qu"));                              
	                 Collections.sort(displayWords);
	               } 
	           }
	          cursor.close();
	          
		  }
	   // A finder queries once, so its dictionary handle is closed here.
	   dictDb.close();
	     
	}
	
	public ArrayList getDisplayWords()
	{
		return displayWords;
	}
	
	
	
	
}
