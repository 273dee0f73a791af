/*
 * Holds a button title and the raw audio resource id that it plays; no setters change either after
 * construction.
 */
package com.selreto.toyoraljanah.arab;

public class Clip {
	private String m_title;
	private int m_resourceId;
	public Clip (String title, int resourceId){
		m_title = title;
		m_resourceId = resourceId;
	}
	public int getResourceId(){return m_resourceId;}
		public String getTitle(){return m_title;}
		
}
