/*
 * Static helpers that parse the text of spinner entries.
 */
package org.melnovio.premiumcalculator;

public class PublicClass 
{
	/**
	 * Returns the part before the first colon, or null when the value has no colon after its first
	 * character.
	 */
	public static String GetCode(String value)
	{
		String str=null;
		if (value.indexOf(":")>0)
		{
			String[] arr = value.split(":");
			str = arr[0];	
		}
		
		return str;		
	}
	
	/**
	 * Takes the text after the first ".:" and parses either the part after "~" or the text with
	 * ">" removed, so "a.:0.9~1.1" gives 1.1. Without ".:" after the start it returns 1.0.
	 */
	public static float GetTiaoZhengXiShu(String txtValue)
	{
		float tiaozheng =1.0f;
		
		if (txtValue.indexOf(".:")>0)
		{
			String[] tmp = txtValue.split("\\.:");	
			String atmp=tmp[1];
			
			if (atmp.indexOf("~")>=0)
			{
				String[] arrtmp = atmp.split("~");
				tiaozheng = Float.parseFloat(arrtmp[1]);
			}
			else
			{
				if (atmp.indexOf(">")>=0)
				{
					tiaozheng = Float.parseFloat(atmp.replaceAll(">", ""));
				}
				else
				{
					tiaozheng = Float.parseFloat(atmp);
				}
			}
		}
		
		return tiaozheng;
	}
}
