/*
 * Returns count integers drawn at random from min to max inclusive, sorted ascending: shufle lists
 * the whole range and the inner Shuffeler hands out one value per call.
 */
package com.belmeza.utils;

import java.util.Arrays;
import java.util.Random;

public class NumGenerator {
	int max;
	int min;
	public NumGenerator(int min, int max){
		this.max=max;
		this.min=min;
	}
	public int[] shufle(int count){
		int[] nums = new int[max-min+1];
		for(int i=0;i<nums.length;i++){
			nums[i]=i+min;
		}
		Shuffeler shuff = new Shuffeler(nums);
		int [] res = new int[count];
		for(int i=0;i<res.length;i++){
			res[i] = shuff.next();
		}
		Arrays.sort(res);
		return res;
	}
	private static void swap(int[] arr, int i, int j){
		int tmp = arr[i];
		arr[i] = arr[j];
		arr[j] = tmp;
	}
	private class Shuffeler{
		private int [] data;
		private int curr;
		public Shuffeler(int[] data){
			this.data=data;
			this.curr=data.length;
		}
		private int next(){
			Random r = new Random();
			int ind = r.nextInt(curr);
			int res = data[ind];
			// Parking the pick past the shrinking live end stops it repeating; once the whole
			// range is drawn, curr resets and values can recur.
			swap(data,ind,curr-1);
			curr--;
			if(curr==0)
				curr=data.length;
			return res;
		}
	}
}
