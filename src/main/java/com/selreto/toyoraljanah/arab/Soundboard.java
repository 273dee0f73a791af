/*
 * Builds the ordered list of clips for one tab, and that order is the order of the grid buttons.
 * Index 0 adds 54 clips. Any other index leaves the list empty. ClipAdapter reads the list through
 * getSize and get.
 */
package com.selreto.toyoraljanah.arab;

import com.selreto.toyoraljanah.Raghad.R;

import java.util.ArrayList;
import java.util.List;

public class Soundboard {
	/**
	 * Filled only by addClip, so its order is the order in which clips were added.
	 */
	protected List<Clip> m_samples;

	
	 /**
	  * The index is the tab's tabindex extra, passed in from GridActivity.
	  */
	 public Soundboard(int index){
		m_samples = new ArrayList<Clip>();
		switch (index){
		// Case 0 runs on into default, which only breaks, so nothing is added twice.
		case 0:
			 // Each title is the button text. setRingtone also uses it as the .mp3 file name and
			 // the MediaStore title, with any leading or trailing spaces kept.
			 addClip(new Clip("أسناني واوا - رغد الوزان", R.raw.d00));
			 addClip(new Clip("ألعاب الجيران (بدون إيقاع) ", R.raw.d01));
			 addClip(new Clip("ألو احنا هنا",R.raw.d02));
			 addClip(new Clip (" احنا بنات مربيات - رغودة و ديمة", R.raw.d03));			
			 addClip(new Clip (" بابا اسناني واوا (بدون إيقاع)", R.raw.d04));
			 addClip(new Clip ("بابا بحبك (بدون إيقاع)", R.raw.d05));
			 addClip(new Clip ("بابا بحبك يا حنون", R.raw.d06));
			 addClip(new Clip ("بابا تلفون (بدون إيقاع)", R.raw.d07 ));
			 addClip(new Clip ("بابا تلفون ",R.raw.d08 ));
			 addClip(new Clip ("بالقران نحيا ", R.raw.d09 ));
			 addClip(new Clip ("بدي أصير طيار",  R.raw.d10));
			 addClip(new Clip (" بدي صير طيار (بدون إيقاع)", R.raw.d11));
			 addClip(new Clip (" بغسل وجهي (بدون إيقاع) ", R.raw.d12));
			 addClip(new Clip ("بغسل وجهي", R.raw.d13));			
			 addClip(new Clip ("جينا نقدّم هالوردة", R.raw.d14));
			 addClip(new Clip ("رغودة",R.raw.d15));
			 addClip(new Clip ("رغودة أحلى طير ", R.raw.d16));
			 addClip(new Clip ("رغودة مر العيد ", R.raw.d17));
			 addClip(new Clip ("رغودة وديمة", R.raw.d18));
			 addClip(new Clip ("سعودية حيها", R.raw.d20));
			 addClip(new Clip (" شدوا بالكف (بدون إيقاع)", R.raw.d21));
			 addClip(new Clip (" شدوا بالكف",R.raw.d22));
			 addClip(new Clip ("عساكم من عواده (بدون إيقاع)", R.raw.d23));
			 addClip(new Clip ("عساكم من عواده",R.raw.d24));
			 addClip(new Clip ("عمو حرامي (بدون إيقاع)",R.raw.d25));
			 addClip(new Clip ("عمو حرامي ", R.raw.d26));
			 addClip(new Clip ("عمي ابو وديع (بدون إيقاع) ", R.raw.d27));
			 addClip(new Clip ("عمي ابو وديع", R.raw.d28));
			 addClip(new Clip (" عندي حصالة", R.raw.d29));
			 addClip(new Clip (" عندي حصالة (بدون إيقاع)", R.raw.d30));
			 addClip(new Clip ("في السوق (بدون إيقاع)", R.raw.d31));
			 addClip(new Clip ("في السوق", R.raw.d32));
			 addClip(new Clip ("لعبوا بالسكين (بدون إيقاع)", R.raw.d33));
			 addClip(new Clip ("لعبوا بالسكين", R.raw.d34));
			 addClip(new Clip ("ليش بتكذب (بدون إيقاع) ",R.raw.d35));
			 addClip(new Clip ("ليش بتكذب ياوليد", R.raw.d36));
			 addClip(new Clip ("ماما رضيانة عني", R.raw.d37));
			 addClip(new Clip ("مو شاطر (بدون إيقاع)",R.raw.d38));
			 addClip(new Clip (" مو شاطر", R.raw.d39));
			 addClip(new Clip (" وقت التلفزيون", R.raw.d40));
			 addClip(new Clip ("وين ايامنا", R.raw.d41));
			 addClip(new Clip ("يارب ترجعلنا", R.raw.d42));
			 addClip(new Clip ("يا ربي ترجعلنا (بدون إيقاع)", R.raw.d43));
			 addClip(new Clip ("با طير يامهاجر ", R.raw.d44));
			 addClip(new Clip ("انا اخشاك ياربي ", R.raw.d45));
			 addClip(new Clip ("اقرأ", R.raw.d46));
			 addClip(new Clip ("القرآن كلام الله - طيور الجنة", R.raw.d47));
			 addClip(new Clip ("بالقرآن نحيا - طيور الجنة",  R.raw.d48));
			 addClip(new Clip (" بنور إلهي - طيور الجنة",  R.raw.d49));
			 addClip(new Clip ("ديني - طيور الجنة",  R.raw.d50));
			 addClip(new Clip ("شبل القرآن - طيور الجنة",  R.raw.d51));
			 addClip(new Clip ("شدوا بالكف - طيور الجنة",  R.raw.d52));
			 addClip(new Clip ("نون - طيور الجنة", R.raw.d53));
			 addClip(new Clip ("مرة طلعنا ومشينا", R.raw.d54));
		default:
			break;
		}
		
	}
	
	/**
	 * Returns the list itself, so changes made through it change this board.
	 */
	public List<Clip> getClips(){
		return m_samples;
	}
	
	public void addClip(Clip c){
		m_samples.add(c);
	}
	/**
	 * This count is the number of buttons the grid shows through ClipAdapter.getCount.
	 */
	public int getSize(){
		return m_samples.size();
	}
	/**
	 * Throws IndexOutOfBoundsException when index is below 0 or not below getSize();
	 * ClipAdapter.getView catches that.
	 */
	public Clip get(int index){
		return m_samples.get(index);
	}
}
