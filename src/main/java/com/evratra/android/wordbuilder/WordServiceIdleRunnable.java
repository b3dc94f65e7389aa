/*
 * A Runnable that holds the WordService passed to its constructor.
 */
package com.evratra.android.wordbuilder;

class WordServiceIdleRunnable implements Runnable

{   
	
	final WordService service;

	WordServiceIdleRunnable(WordService service)
	{
		super();
		this.service = service;
	}
	
	public void run()
	{   
	for(int i=0;i<16;i++)
	{ 
		
		
	}
	
	}
}
