package gov.pr.celepar.bedel.util;

/**
 * Classe utilitária responsavel por armazenar as constantes do Bedel.
 */
public class BedelConstantes {
	
	/**
	 * Not final and empty by default. Paths built from these before they are assigned come out
	 * relative.
	 */
	static public String PATH_JBOSS4_TMP = "";
	
	static public String PATH_JBOSS4_DEPLOY = "";
	
	static public String PATH_JBOSS4_DATA = "";
	
	public static final String ARQUIVO_WAR = "bedel.war";
	
	/**
	 * Ends with a slash so library names can be appended directly.
	 */
	public static final String PATH_BASE = "WEB-INF/lib/";
	
	/** Bibliotecas necessarias pelo bedel-data. */
	public static final String[] LIB_BEDEL_DATA = {"axis", "jaxrpc", "properties-plugin", "jboss-jmx", "jboss-system",
		"bedel-client", "framework", "wss4j", "xmlsec"};
	
	public static final Boolean WSDL2JAR_DELETE = true;
	
	/** Grupo Administrador do Bedel*/
	public static final String BEDEL_ADMIN = "BDL Grupo ADM Bedel";
	
	//CONSTANTE PARA CHAMADA DO BACK - GET_URL_SERVICO
	public static final String GET_URL_SERVICO = "getUrlServico";
	
	/*Parâmetros para a criação do bedel*/
	public static final String CONFIG_FILE = "WEB-INF/bedel.xml";
	public static final String NOME_APLICACAO_WEB_XML_PARAM = "nomeAplicacao";
	
	/*Configuração do BEDEL*/
	public static final String ENDERECO_PROVEDOR_NOMES = "provedorDeNomes";
	
}
