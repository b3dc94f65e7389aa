/*
 * Builds, for an n-by-n board stored row by row at index x + y*n, a table that gives each cell a
 * mask of the cells touching it.
 */
package com.evratra.android.wordbuilder;

public class BoardAdjacency {
	
	private static int defaultSize = 4;
	
	static boolean[] neighborMask(int x, int y, int n )  {
		   boolean[] mask = new boolean[n*n];
		   int px, py;
		   for (int ox = -1; ox<=1; ox++) {
		      for (int oy = -1; oy<=1; oy++) {
		         px = x + ox;
		         py = y + oy;
		         if (px>=0 && px<n && py>=0 && py<n)
		            mask[px + py*n] = true;
		      }
		   }
		   // The offset loop also marks the cell itself at offset (0,0), so it is cleared here; on
		   // a 4x4 board corner (0,0) ends with 3 neighbours.
		   mask[x + y*n] = false;
		   return mask;
		}
	
	
	/**
	 * Precompute an adjacency table for a board grid of size n.
	 */
	public static boolean[][] adjacencyTable(int n) {
	   boolean[][] table = new boolean[n*n][];
	   for (int x = 0; x<n; x++) {
	      for (int y = 0; y<n; y++) {
	         table[x + y*n] = neighborMask(x, y, n);
	      }
	   }
	   return table;
	}
}
