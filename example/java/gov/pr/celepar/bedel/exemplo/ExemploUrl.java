/*
 * Command-line entry that asks BedelConfig for a service address from a system acronym and a
 * service name, and prints it.
 */
package gov.pr.celepar.bedel.exemplo;

import gov.pr.celepar.bedel.client.BedelConfig;

/**
 * Exemplo da chamada da biblioteca: imprime o endereço de um serviço cadastrado no Bedel.
 * Uso: ExemploUrl siglaSistema nomeServico
 */
public class ExemploUrl {

	public static void main(String[] args) throws Exception {
		// Fewer than two arguments end in ArrayIndexOutOfBoundsException before any lookup.
		System.out.println(BedelConfig.getInstance().getUrl(args[0], args[1]));
	}
}
