package org.velrolix.secalc.calc;

/**
 * A higher level binds tighter, and equal levels pop each other. The level of "(" is never
 * compared, because "(" stops the pop loop.
 */
public enum Oper {
	
	add("+",0),subt("-",0),                                        //加减
	mult("*",1),divi("/",1),                                       //乘除
	sin("sin",2),cos("cos",2),tan("tan",2)					       //正弦 余弦 正切
	,arcsin("arcsin",2),arccos("arccos",2),arctan("arctan",2)      //反正弦 反余弦 反正切
	,sinh("sinh",2),cosh("cosh",2),tanh("tanh",2)                  //双曲正弦 双曲余弦 双曲正切
	,pow2("^2",2),pow3("^3",2),pown("^",2)                         //平方 立方 n次方
	,log("log",2),log10("log10",2),ln("ln",2)                      //对数 10对数 自然对数
	,sqrt("√",2),cube("³√",2)                                     //平方根 立方根
	,fac("!",3),pi("π",3),e("e",3)                                //阶乘 圆周率 自然常数
	,reci("^(-1)",3)                                               //倒数
	,perc("%",10)                                                  //百分号
	,leftBrk("(",100),rightBrk(")",100); 
	
	/**
	 * The display text, also copied into ExpAtom.num.
	 */
	String label;
	int level;      //运算优先级，数值越大优先级越高
	
	Oper(String label,int level){
		this.label = label;
		this.level = level;
	}
	 
}
