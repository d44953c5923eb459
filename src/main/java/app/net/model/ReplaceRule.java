package app.net.model;

/**
 * 正则替换规则：url 中第一个匹配 regex 的部分换成 replacement
 */
public class ReplaceRule {
	public String regex;
	public String replacement;
}
