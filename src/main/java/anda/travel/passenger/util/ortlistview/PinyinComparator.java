/*
 * Sorts cities by the plain string order of their sort letters. Null letters are treated as "#",
 * and "#" is placed after everything else.
 */
package anda.travel.passenger.util.ortlistview;

import anda.travel.passenger.data.entity.CityEntity;

import java.util.Comparator;

/**
 * Orders cities by their sort letter; "#" (not a letter) goes last.
 */
public class PinyinComparator implements Comparator<CityEntity> {

    @Override
    public int compare(CityEntity o1, CityEntity o2) {
        String a = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String b = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        // Equal letters return 0 first, so two "#" entries compare equal instead of each claiming
        // to be last.
        if (a.equals(b)) return 0;
        if ("#".equals(a)) return 1;
        if ("#".equals(b)) return -1;
        return a.compareTo(b);
    }
}
