/*
 * Fixed-capacity int stack; position is the next free slot, so pushing past capacity or popping
 * when empty throws ArrayIndexOutOfBoundsException.
 */
package Altalio;

final class _eStack{
	private int[] stack;
	private int position;
	
	public _eStack(int i) {
		stack = new int[i];
		position = 0;
	}
	
	public void push(int elem) {
		stack[position++] = elem;
	}
	
	public int pop() {
		return stack[--position];
	}
	
	public boolean isempty() {
		return position == 0;
	}
}
