-- Esquema do banco do Bedel lido e gravado pelo bedel-client (PostgreSQL).
CREATE SCHEMA bedel;

CREATE TABLE bedel.tb_sistema (
	codsistema bigint PRIMARY KEY,
	sigla varchar(20) NOT NULL
);

CREATE TABLE bedel.tb_servidor (
	codservidor bigint PRIMARY KEY,
	url varchar(255) NOT NULL
);

CREATE TABLE bedel.tb_servico (
	codsistema bigint NOT NULL REFERENCES bedel.tb_sistema,
	nomeservico varchar(100) NOT NULL,
	codservidor bigint NOT NULL REFERENCES bedel.tb_servidor,
	descricaoservico varchar(255),
	contexto varchar(100) NOT NULL,
	codusuario bigint NOT NULL DEFAULT 0,
	publico boolean NOT NULL DEFAULT false,
	anexos boolean NOT NULL DEFAULT false,
	PRIMARY KEY (codsistema, nomeservico)
);

CREATE TABLE bedel.tb_consumidor (
	codconsumidor bigint PRIMARY KEY,
	nomeaplicativo varchar(100) NOT NULL
);

CREATE TABLE bedel.tb_restricaoip (
	codsistema bigint NOT NULL,
	nomeservico varchar(100) NOT NULL,
	mascarasubrede inet NOT NULL,
	ativa boolean NOT NULL DEFAULT true,
	FOREIGN KEY (codsistema, nomeservico) REFERENCES bedel.tb_servico
);

CREATE TABLE bedel.tb_restricaoconsumidor (
	codconsumidor bigint NOT NULL REFERENCES bedel.tb_consumidor,
	codsistema bigint NOT NULL,
	nomeservico varchar(100) NOT NULL,
	ativa boolean NOT NULL DEFAULT true,
	FOREIGN KEY (codsistema, nomeservico) REFERENCES bedel.tb_servico
);

CREATE TABLE bedel.tb_configuracao (
	codconfiguracao integer PRIMARY KEY,
	enderecoprovedordenomes varchar(255)
);

CREATE TABLE bedel.tb_logacessos (
	codlog serial PRIMARY KEY,
	codsistema bigint NOT NULL,
	nomeservico varchar(100) NOT NULL,
	ipconsumidor varchar(45) NOT NULL,
	datahora timestamp NOT NULL
);
