package com.umeng.message.proguard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Read-only lookup from int keys to values, built from a map by the factory a(Map). The factory
 * picks one of two forms: a dense array indexed directly by key (inner a), or a wrapper that keeps
 * the source map (inner b). Both forms also hold the values sorted by ascending key, which a()
 * returns. a(int) looks up a key, and b(int) tests whether a key is present.
 */
public abstract class g<T>
{
    List<T>values;
    private static final Comparator<Map.Entry<Integer,?>>KEY_ORDER=new Comparator<Map.Entry<Integer,?>>()
    {
		@Override
		public int compare(Map.Entry<Integer,?>left,Map.Entry<Integer,?>right)
        {
            return left.getKey().compareTo(right.getKey());
        }
    };
    private static final float DENSE_RATIO=0.75F;
    private static final int DENSE_MAX_KEY=64;
    
    
    public static<T>g<T>a(Map<Integer,T>source)
    {
        int maxKey=findMaxKey(source);
        // A null key in source throws NullPointerException in findMaxKey when it is unboxed.
        return isDense(source.size(),maxKey)?a.a(source,maxKey):b.b(source);
    }
    
    private static boolean isDense(int size,int maxKey)
    {
        // The map counts as dense when its largest key is at most 64 or keys fill more than 75% of
        // the range. For example, 80 keys with max 100 give 0.8, so dense; 10 keys with max 100
        // give 0.1, so sparse. An empty map has max -1 and takes the dense path.
        return(maxKey<=DENSE_MAX_KEY)||(size/(float)maxKey>DENSE_RATIO);
    }
    
    private static<T>int findMaxKey(Map<Integer,T>source)
    {
        // Stays -1 for an empty map.
        int max=-1;
        for(int key:source.keySet())
        {
            max=Math.max(key,max);
        }
        return max;
    }
    
    private static<T>List<T>sortedValues(Map<Integer,T>source)
    {
        // Sorting entries by key puts the values list in ascending key order.
        TreeSet<Map.Entry<Integer,T>>sorted=new TreeSet<>(KEY_ORDER);
        sorted.addAll(source.entrySet());
        List<T>values=new ArrayList<>();
        for(Map.Entry<Integer,T>entry:sorted)
        {
            values.add(entry.getValue());
        }
        return values;
    }
    
    protected g(Map<Integer,T>source)
    {
        this.values=sortedValues(source);
    }
    public abstract T a(int i);
    public abstract boolean b(int i);
    public Collection<T>a()
    {
        return this.values;
    }
    
    static final class a<T>
    extends g<T>
    {
        int c;
        Object[]b;
        
        private a(Map<Integer,T>source,int maxIndex)
        {
            super(source);
            this.c=maxIndex;
            // The array size is max key plus one so that each key indexes its own slot; slot 0
            // stays unused because zero keys are rejected.
            this.b=new Object[maxIndex+1];
            Iterator<Map.Entry<Integer,T>>iterator=source.entrySet().iterator();
            do
            {
                if(!iterator.hasNext())
                {
                    return;
                }
                Map.Entry<Integer,T>entry=iterator.next();
                Integer key=entry.getKey();
                if(key.intValue()<=0)
                {
                    // The dense form accepts only positive keys, so a small map containing key 0
                    // or a negative key fails here, while the sparse form would accept it.
                    throw new IllegalArgumentException("Input map key is negative or zero");
                }
                this.b[key.intValue()]=entry.getValue();
            }
            while(true);
        }
        
        public static<T>a<T>a(Map<Integer,T>source,int maxIndex)
        {
            return new a<T>(source,maxIndex);
        }
        
        public boolean b(int key)
        {
            // Keys above the range are reported absent; the caller must pass a non-negative key.
            return(key<=this.c)&&(this.b[key]!=null);
        }
        
        public T a(int idx)
        {
            return idx>this.c?null:(T)this.b[idx];
        }
    }
    
    static final class b<T>
    extends g<T>
    {
        Map<Integer,T>b;
        
        private b(Map<Integer,T>source)
        {
            super(source);
            // Stores the caller's map itself, so later changes to it show in lookups but not in
            // the sorted values list.
            this.b=source;
        }
        
        public static<T>b<T> b(Map<Integer,T> source)
        {
            return new b<T>(source);
        }
        
        public boolean b(int key)
        {
            return this.b.containsKey(Integer.valueOf(key));
        }
        
        public T a(int key)
        {
            return b.get(Integer.valueOf(key));
        }
    }
}
