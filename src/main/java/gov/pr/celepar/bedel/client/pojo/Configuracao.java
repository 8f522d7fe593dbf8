package gov.pr.celepar.bedel.client.pojo;

import java.io.Serializable;

/**
 * POJO para a configuração (Configuracao) do BEDEL.
 *
 */
public class Configuracao implements Serializable {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -9071438179626104569L;
	
	/**
	 * Stays 0 when the object is built with the no-arg constructor.
	 */
	private int codConfiguracao;
	private String enderecoProvedorDeNomes;
	
	/**
	 * Construtor defaut
	 */
	public Configuracao () {}
	
	/**
	 * Construtor
	 * 
	 * @param codConfiguracao
	 * @param enderecoProvedorDeNomes
	 */
	public Configuracao (int codConfiguracao, String enderecoProvedorDeNomes) {
		this.codConfiguracao = codConfiguracao;
		this.enderecoProvedorDeNomes = enderecoProvedorDeNomes;
	}

	/**
	 * @return codConfiguracao
	 */
	public int getCodConfiguracao() {
		return codConfiguracao;
	}

	/**
	 * @param codConfiguracao a codConfiguracao para setar
	 */
	public void setCodConfiguracao(int codConfiguracao) {
		this.codConfiguracao = codConfiguracao;
	}

	/**
	 * @return enderecoProvedorDeNomes
	 */
	public String getEnderecoProvedorDeNomes() {
		// Null unless set, and ServicoFacade returns this value to callers without checking it.
		return enderecoProvedorDeNomes;
	}

	/**
	 * @param enderecoProvedorDeNomes a enderecoProvedorDeNomes para setar
	 */
	public void setEnderecoProvedorDeNomes(String enderecoProvedorDeNomes) {
		this.enderecoProvedorDeNomes = enderecoProvedorDeNomes;
	}
}
